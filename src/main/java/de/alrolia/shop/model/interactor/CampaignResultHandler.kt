/*
 * Wraps a mapping lambda: applyMapping returns its result cast to Campaign, while handleCampaign
 * calls it and discards the result.
 */
package de.alrolia.shop.model.interactor

import actions.SuccessListener
import de.alrolia.shop.model.response.campaign.Campaign
import functions.MapFunction

class CampaignResultHandler(val mapper: (Any?) -> Any?) : MapFunction, SuccessListener {
    override fun applyMapping(it: Any?): Any? {
        return mapper(it) as Campaign
    }

    override fun handleCampaign(response: Any?) {
        mapper(response)
    }
}
