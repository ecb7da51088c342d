/*
 * Declares a factory that builds a response handler from an optional lock and an optional next
 * handler.
 */
package app.request.chain

import app.network.ResponseLock
import app.response.ResponseHandler

interface RequestChainFactory {
    fun create(responseLock: ResponseLock?, responseHandler: ResponseHandler?): ResponseHandler?
}
