/*
 * Base listener whose final onCampaignAction forwards every argument unchanged to delegate, so
 * subclasses cannot change that forwarding.
 */
package app.shop.callbacks

import de.alrolia.shop.model.response.campaign.Campaign

abstract class DelegatingCampaignListener(val delegate: CampaignActionHandler) : CampaignActionHandler {
    final override fun onCampaignAction(position: Int, action: Int, campaign: Campaign, origin: String) {
        delegate.onCampaignAction(position, action, campaign, origin)
    }
}
