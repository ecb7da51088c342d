/*
 * Packs a caller-named app event into a log payload.
 */
package app.analytics.events

class LogAppEvent(
    event: String,
    eventAttributes: Map<String, String>?
) : LogEvent {

    override val eventName = "log_app_event"
    override val data = mutableMapOf<String, Any>(
        "eventName" to event
    ).also {
        // Null or empty attributes omit the eventAttributes key entirely.
        if (eventAttributes?.isNotEmpty() == true) {
            it["eventAttributes"] = eventAttributes
        }
    }
}
