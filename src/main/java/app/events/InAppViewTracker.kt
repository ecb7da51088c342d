/*
 * Reports in-app views by posting a ViewedEventTask to the core handler, so the event is sent from
 * that handler's thread.
 */
package app.events

import android.os.Handler
import app.event.EventTracker
import concurrency.ApiCallback

class InAppViewTracker(
    concurrentHandlerHolder: ApiCallback,
    eventService: EventTracker
) : CampaignEventHandler {

    val concurrentHandlerHolder: ApiCallback
    /**
     * Exposed so the posted ViewedEventTask can reach it.
     */
    val eventService: EventTracker

    override fun track(id: String, sid: String?, url: String?) {
        (concurrentHandlerHolder.coreHandler.handler as Handler).post(ViewedEventTask(id, sid, url, this))
    }

    init {
        this.concurrentHandlerHolder = concurrentHandlerHolder
        this.eventService = eventService
    }
}
