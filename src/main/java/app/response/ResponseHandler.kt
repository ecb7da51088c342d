/*
 * Base for handlers that report whether they accept a ResponseModel and then process it.
 */
package app.response

abstract class ResponseHandler {

    abstract fun canHandle(responseModel: ResponseModel): Boolean
    abstract fun process(responseModel: ResponseModel)
}
