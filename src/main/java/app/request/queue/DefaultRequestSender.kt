/*
 * Sends one request, built fresh by the model factory on each call, through the request manager,
 * passing the caller's error callback along.
 */
package app.request.queue

import app.request.manager.RequestManager
import app.request.model.RequestModelFactory
import app.result.ErrorCallback

class DefaultRequestSender(private val requestManager: RequestManager, private val requestModelFactory: RequestModelFactory) : RequestSender {
    override fun send(errorCallback: ErrorCallback?) {
        try {
            requestManager.submit(requestModelFactory.createRequestModel(), errorCallback)
        } catch (e: IllegalArgumentException) {
            errorCallback?.onError(e)
        }
    }
}
