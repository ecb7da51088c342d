/*
 * Tracks events by turning them into request models and submitting them to the RequestManager.
 * Custom and internal events share one flow: read the factory's requestContext once, build the
 * payload with EventModelBuilder for the matching EventType, create the model with that same
 * context, submit it, then return the model's b() value.
 */
package app.event

import app.result.ErrorCallback
import com.emarsys.mobileengage.util.EventType
import eventpayload.EventModelBuilder
import request.RequestManager
import requestfactory.RequestModelFactory

class RequestEventTracker(
    val requestManager: RequestManager,
    val requestModelFactory: RequestModelFactory
) : EventTracker {

    override fun trackEvent(eventName: String, eventAttributes: Map<String, String>?) {
        // The String result of trackCustomEvent is discarded here.
        trackCustomEvent(eventName, eventAttributes)
    }

    override fun trackInternalEvent(
        eventName: String?,
        eventAttributes: Map<String, String>?,
        completionListener: ErrorCallback?
    ): String? =
        try {
            val requestContext = requestModelFactory.requestContext
            requestModelFactory.create(
                EventModelBuilder.build(EventType.INTERNAL, eventName, eventAttributes, requestContext),
                requestContext
            ).also { requestModel ->
                requestManager.submit(requestModel, completionListener)
            }.b()
        } catch (exception: IllegalArgumentException) {
            // An IllegalArgumentException from building, creating or submitting is reported to the
            // listener, if any, and the method returns null.
            completionListener?.onError(exception)
            null
        }

    override fun trackCustomEvent(eventName: String, eventAttributes: Map<String, String>?): String? =
        try {
            val requestContext = requestModelFactory.requestContext
            requestModelFactory.create(
                EventModelBuilder.build(EventType.CUSTOM, eventName, eventAttributes, requestContext),
                requestContext
            ).also { requestModel ->
                requestManager.submit(requestModel, null)
            }.b()
        } catch (exception: IllegalArgumentException) {
            // Failures return null with no report, since custom events have no listener.
            null
        }

    override fun trackInternalEventAsync(
        eventName: String?,
        eventAttributes: Map<String, String>?,
        completionListener: ErrorCallback?
    ) {
        // Delegates directly to trackInternalEvent and discards its return value.
        trackInternalEvent(eventName, eventAttributes, completionListener)
    }
}
