/*
 * Records campaign events by posting a timestamp task to the core handler, so the repository write
 * happens on that handler's thread and not the caller's.
 */
package app.events

import android.os.Handler
import campaign.CampaignTimestamp
import clock.TimestampProvider
import concurrency.ApiCallback
import persistence.Repository
import persistence.Specification

class CampaignEventTracker(
    concurrentHandlerHolder: ApiCallback,
    repository: Repository<CampaignTimestamp, Specification>,
    timestampProvider: TimestampProvider
) : CampaignEventHandler {
    val concurrentHandlerHolder: ApiCallback
    /**
     * Public so that AddCampaignTimestampTask can add entries to it from the posted task.
     */
    val repository: Repository<CampaignTimestamp, Specification>
    val timestampProvider: TimestampProvider

    /**
     * The core handler must be an Android Handler; the cast throws ClassCastException otherwise.
     */
    override fun track(id: String, sid: String?, url: String?) {
        (concurrentHandlerHolder.coreHandler.handler as Handler).post(AddCampaignTimestampTask(id, this))
    }

    init {
        this.concurrentHandlerHolder = concurrentHandlerHolder
        this.repository = repository
        this.timestampProvider = timestampProvider
    }
}
