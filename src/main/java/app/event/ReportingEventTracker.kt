/*
 * Tracker that performs no tracking: every call only logs a LogMethodNotAllowedEvent built from
 * klass, a fresh id and a map of the call's arguments. The map records event_name,
 * event_attributes and whether a completion listener was passed; the listener itself is never
 * invoked. Both String-returning methods return null.
 */
package app.event

import app.analytics.events.LogMethodNotAllowedEvent
import app.engage.EmarsysDefaults
import app.result.ErrorCallback
import logging.EventLogger
import util.FloatPacking

class ReportingEventTracker : EventTracker {
    /**
     * Reported as the class in each logged event, rather than ReportingEventTracker itself.
     */
    val klass: Class<*> = EmarsysDefaults::class.java

    override fun trackEvent(eventName: String, eventAttributes: Map<String, String>?) {
        mapOf(
            Pair("event_name", eventName),
            Pair("event_attributes", eventAttributes),
            Pair("completion_listener", false)
        ).run {
            // The id comes from FloatPacking.nextId(). The !! throws if it returns null, and
            // nothing is logged in that case.
            EventLogger.log(
                LogMethodNotAllowedEvent(klass, FloatPacking.nextId()!!, this),
                false
            )
        }
    }

    /**
     * For a non-null listener the map holds completion_listener=true, but the callback is never
     * called, not even with an error.
     */
    override fun trackInternalEvent(
        eventName: String?,
        eventAttributes: Map<String, String>?,
        completionListener: ErrorCallback?
    ): String? = mapOf(
        Pair("event_name", eventName),
        Pair("event_attributes", eventAttributes),
        Pair("completion_listener", completionListener != null)
    ).run {
        EventLogger.log(
            LogMethodNotAllowedEvent(klass, FloatPacking.nextId()!!, this),
            false
        )
        null
    }

    override fun trackCustomEvent(eventName: String, eventAttributes: Map<String, String>?): String? = mapOf(
        Pair("event_name", eventName),
        Pair("event_attributes", eventAttributes),
        Pair("completion_listener", false)
    ).run {
        EventLogger.log(
            LogMethodNotAllowedEvent(klass, FloatPacking.nextId()!!, this),
            false
        )
        null
    }

    override fun trackInternalEventAsync(
        eventName: String?,
        eventAttributes: Map<String, String>?,
        completionListener: ErrorCallback?
    ) {
        mapOf(
            Pair("event_name", eventName),
            Pair("event_attributes", eventAttributes),
            Pair("completion_listener", completionListener != null)
        ).run {
            EventLogger.log(
                LogMethodNotAllowedEvent(klass, FloatPacking.nextId()!!, this),
                false
            )
        }
    }
}
