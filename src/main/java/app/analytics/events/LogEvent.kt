/*
 * Common shape of every log event: a fixed name plus a payload map.
 */
package app.analytics.events

interface LogEvent {
    val eventName: String
    val data: Map<String, Any>
}
