/*
 * Contract for tracking named events with optional string attributes. The internal variants also
 * accept an ErrorCallback, and two methods return a nullable String.
 */
package app.event

import app.result.ErrorCallback

interface EventTracker {
    fun trackEvent(eventName: String, eventAttributes: Map<String, String>?)

    fun trackInternalEvent(
        eventName: String?,
        eventAttributes: Map<String, String>?,
        completionListener: ErrorCallback?
    ): String?

    fun trackCustomEvent(eventName: String, eventAttributes: Map<String, String>?): String?

    fun trackInternalEventAsync(
        eventName: String?,
        eventAttributes: Map<String, String>?,
        completionListener: ErrorCallback?
    )
}
