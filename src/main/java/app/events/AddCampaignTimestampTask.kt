/*
 * A Runnable that records the current wall-clock time with the campaign id and adds it to the
 * tracker's repository when run.
 */
package app.events

import campaign.CampaignTimestamp

class AddCampaignTimestampTask(
    private val campaignId: String,
    private val campaignEventTracker: CampaignEventTracker
) : Runnable {
    override fun run() {
        val timestamp = System.currentTimeMillis()
        val campaignTimestamp = CampaignTimestamp(timestamp, campaignId)
        campaignEventTracker.repository.add(campaignTimestamp)
    }
}
