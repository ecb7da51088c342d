/*
 * Builds the response-handling chain by wrapping the given next handler in a
 * NetworkResponseHandler, which also gets the lock, the request repository and the callback
 * supplied at construction.
 */
package app.request.chain

import app.api.ApiCallback
import app.network.NetworkResponseHandler
import app.network.ResponseLock
import app.repository.QuerySpecification
import app.repository.Repository
import app.response.ResponseHandler
import com.emarsys.core.request.model.RequestModel

class DefaultRequestChainFactory(private val requestRepository: Repository<RequestModel, QuerySpecification>, private val concurrentHandlerHolder: ApiCallback) : RequestChainFactory {
    /**
     * Each call returns a new handler, never null, and passes a null lock or null next handler on
     * unchanged.
     */
    override fun create(responseLock: ResponseLock?, responseHandler: ResponseHandler?): ResponseHandler? {
        return NetworkResponseHandler(
            responseLock,
            requestRepository,
            concurrentHandlerHolder,
            responseHandler
        )
    }
}
