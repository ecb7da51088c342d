/*
 * Reports the offline queue's current size as a single-entry log payload.
 */
package app.analytics.events

class LogOfflineQueueSizeEvent(
    queueSize: Int
) : LogEvent {

    override val eventName = "log_offline_queue_size"
    override val data = mapOf<String, Any>(
        "queueSize" to queueSize
    )
}
