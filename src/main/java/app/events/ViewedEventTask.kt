/*
 * Sends an "inapp:viewed" internal event with no completion callback, carrying campaignId plus sid
 * and url only when they are present.
 */
package app.events

class ViewedEventTask(
    private val campaignId: String,
    private val sid: String?,
    private val url: String?,
    private val eventService: InAppViewTracker
) : Runnable {
    override fun run() {
        val attributes = HashMap<String, String>()
        attributes["campaignId"] = campaignId
        // A null sid or url leaves its key out of the map rather than storing an empty value.
        if (sid != null) {
            attributes["sid"] = sid
        }
        if (url != null) {
            attributes["url"] = url
        }

        eventService.eventService.trackInternalEventAsync("inapp:viewed", attributes, null)
    }
}
