package shop.api

import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.common.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import rx.Observable

/**
 * Campaigns of the shop API. Built from the same Retrofit as SubscriptionApi (the wishlist), so
 * the path resolves against the shop API's base URL.
 */
interface CampaignsApi {

    /**
     * One campaign by its id, as the home page's poster campaign shows it.
     */
    @GET("campaigns/{id}")
    fun getCampaign(@Path("id") campaignId: String): Observable<ApiResponse<Campaign>>
}
