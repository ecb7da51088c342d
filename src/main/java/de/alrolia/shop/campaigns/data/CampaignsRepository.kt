/*
 * Fetches shopping-feed teasers and rewrites campaign ids and target URLs in place before handing
 * the response on. A customer id chooses between the anonymous and the per-customer requests.
 * Current campaigns go through normalizeCampaigns, which handles only campaigns whose format is
 * valid, recurses into highlight and carousel children, and derives ids from the target's type,
 * URL and shop type. Upcoming campaigns only get a fallback id.
 */
package de.alrolia.shop.campaigns.data

import android.net.Uri
import shop.api.TeaserApi
import de.alrolia.shop.model.preferences.PreferencesStore
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.campaign.ShoppingFeedResponse

class CampaignsRepository(
    private val shoppingFeedNewApi: TeaserApi,
    private val persistentSharedPreferences: PreferencesStore
) {

    /**
     * An empty customerId selects the anonymous endpoint. Otherwise the stored consent flag is
     * sent with the personalized request, and it is false when it was never saved.
     */
    suspend fun getCurrentCampaigns(customerId: String, type: String): ShoppingFeedResponse {
        val shoppingFeedResponse = if (customerId.isEmpty()) {
            shoppingFeedNewApi.getTeasers(type)
        } else {
            val isAlroliaInternalConsentAccepted =
                persistentSharedPreferences.sharedPreferences.getBoolean(
                    "isLimangoInternesTracking2ConsentAccepted",
                    false
                )
            shoppingFeedNewApi.getPersonalizedTeasers(
                type,
                customerId,
                isAlroliaInternalConsentAccepted
            )
        }
        // normalizeCampaigns works on a fresh list, so its filtering does not reach the response.
        // Its id and URL changes do reach it, through the shared Campaign objects.
        normalizeCampaigns(shoppingFeedResponse.embedded.items.toMutableList())
        // The response handed on holds the valid campaigns alone.
        return shoppingFeedResponse.copy(_embedded = shoppingFeedResponse.embedded.copy(_items = shoppingFeedResponse.embedded.items.filter { it.isFormatValid }))
    }

    suspend fun getUpcomingCampaigns(customerId: String, type: String): ShoppingFeedResponse {
        val shoppingFeedResponse = if (customerId.isEmpty()) {
            shoppingFeedNewApi.getUpcomingTeasers(type)
        } else {
            shoppingFeedNewApi.getUpcomingTeasersForCustomer(type, customerId)
        }
        // An id without an underscore is replaced by "1_" plus the target id, whatever the old id
        // was. For example, target id "42" gives "1_42".
        shoppingFeedResponse.embedded.items.forEach {
            if (!it.id.contains("_")) {
                it.id = "1_${it.target.id}"
            }
        }
        return shoppingFeedResponse
    }

    companion object {
        /**
         * Only campaigns whose format is valid are processed. Each one has "shopType" replaced by
         * "shop-type" in its target URL after its own children are handled, and carousel and
         * highlight parents get this too.
         */
        private fun normalizeCampaigns(campaigns: MutableList<Campaign>) {
            val campaignsFiltered = ArrayList<Campaign>()
            for (c in campaigns) {
                if (c.isFormatValid) {
                    campaignsFiltered.add(c)
                }
            }
            for (campaign: Campaign in campaignsFiltered) {
                if (campaign.isHighlightFormat || campaign.isCarouselFormat) {
                    normalizeCampaigns(campaign.carouselCampaigns.toMutableList())
                } else {
                    // Create a campaign ID
                    if (campaign.target.type.equals("campaign", ignoreCase = true)) {
                        campaign.id = "${campaign.target.shopTypeId}_${campaign.target.id}"
                    } else {
                        // Non-campaign targets take an id from the URL. The "campaign" query
                        // parameter is used as given; if it is absent, the last path segment is
                        // used.
                        val uri: Uri = Uri.parse(campaign.target.url)
                        var cid: String? = uri.getQueryParameter("campaign")
                        if (cid.isNullOrEmpty()) {
                            cid = uri.lastPathSegment
                            if (cid != null) {
                                // A segment of digits only gets the "1_" prefix, e.g. "123" gives
                                // "1_123"; a segment already in "<shopType>_<id>" form is kept, and
                                // any other segment yields no id.
                                if (Regex("\\d+").matches(cid)) {
                                    cid = "1_$cid"
                                } else if (!Regex("\\d+_\\d+\$").containsMatchIn(cid)) {
                                    // Reached when the segment does not end in digits, an
                                    // underscore and digits. A segment like "sale-2_456" passes
                                    // that end-anchored test and is kept whole.
                                    cid = null
                                }
                            }
                        }
                        // Shop type 3 turns the target into a product with id "3_<target id>" and
                        // ignores the URL id. Shop type 4 keeps the old id and appends app=1, so
                        // "/x?a=b" becomes "/x?a=b&app=1". Any other type takes the URL id when
                        // one was found.
                        when (campaign.target.shopTypeId) {
                            3 -> {
                                campaign.target.type = "product"
                                campaign.id = "3_${campaign.target.id}"
                            }
                            4 -> {
                                campaign.target.url = (campaign.target.url
                                        + if (campaign.target.url.contains("?")) "&app=1" else "?app=1")
                            }
                            else -> if (!cid.isNullOrEmpty()) campaign.id = cid
                        }
                    }
                }
                campaign.target.url = campaign.target.url.replace("shopType", "shop-type")
            }
            campaigns.clear()
            campaigns.addAll(campaignsFiltered)
        }
    }
}
