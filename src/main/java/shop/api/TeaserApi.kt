/*
 * Declares Retrofit endpoints that load teaser feeds for a country, some for one customer. Every
 * method fixes channel=app in its URL and sends a static Accept-version: v5 header, so changing
 * either means editing all five methods.
 */
package shop.api

import de.alrolia.shop.model.response.campaign.ShoppingFeedResponse
import serialization.KotlinxSerialization as ApiMarker
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface TeaserApi {

    /**
     * Observable twin of getUpcomingTeasersForCustomer, and the request is sent only on subscribe.
     */
    @ApiMarker
    @GET("teasers/upcoming/{countryCode}/{customerId}?channel=app")
    @Headers("Accept-version: v5")
    fun getUpcomingTeasersCall(@Path("countryCode") countryCode: String,
                               @Path("customerId") customerId: String): Observable<ShoppingFeedResponse>

    @ApiMarker
    @GET("teasers/upcoming/{countryCode}/{customerId}?channel=app")
    @Headers("Accept-version: v5")
    suspend fun getUpcomingTeasersForCustomer(@Path("countryCode") countryCode: String,
                               @Path("customerId") customerId: String): ShoppingFeedResponse

    /**
     * Without customerId, only the percent-encoded country code selects the upcoming feed.
     */
    @ApiMarker
    @GET("teasers/upcoming/{countryCode}?channel=app")
    @Headers("Accept-version: v5")
    suspend fun getUpcomingTeasers(@Path("countryCode") countryCode: String): ShoppingFeedResponse

    /**
     * enablePersonalization is appended after the fixed channel query, e.g. true gives
     * ?channel=app&enablePersonalization=true.
     */
    @ApiMarker
    @GET("teasers/{countryCode}/{customerId}?channel=app")
    @Headers("Accept-version: v5")
    suspend fun getPersonalizedTeasers(@Path("countryCode") countryCode: String,
                                       @Path("customerId") customerId: String,
                                       @Query("enablePersonalization") enablePersonalization: Boolean): ShoppingFeedResponse

    /**
     * Country-only feed with no personalization query sent.
     */
    @ApiMarker
    @GET("teasers/{countryCode}?channel=app")
    @Headers("Accept-version: v5")
    suspend fun getTeasers(@Path("countryCode") countryCode: String): ShoppingFeedResponse
}
