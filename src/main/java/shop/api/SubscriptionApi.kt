/*
 * Declares Retrofit endpoints for the user's subscriptions: listing, adding and deleting entries
 * and fetching recommendations, each keyed or filtered by an item type. Each Observable method
 * sends its request only when subscribed.
 */
package shop.api

import de.alrolia.shop.api.body.WishListBody
import de.alrolia.shop.model.response.common.ApiArrayResponse
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.model.response.wishlist.WishListItem
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

/**
 * getSubscriptions and fetchSubscriptions hit the same endpoint. The first returns Observable, while the
 * second suspends and throws on a non-2xx reply.
 */
interface SubscriptionApi {

    @GET("user/subscriptions")
    fun getSubscriptions(@Query("item-type") itemType: String): Observable<ApiArrayResponse<WishListItem>>

    /**
     * Both item-type and item-id are required, so an entry is named by type and id together.
     */
    @DELETE("user/subscriptions")
    fun deleteSubscription(@Query("item-type") itemType: String, @Query("item-id") itemId: String): Observable<ApiError>

    /**
     * Adding sends the item in a WishListBody rather than as query values, and the reply is
     * decoded as ApiError.
     */
    @POST("user/subscriptions")
    fun addSubscription(@Body body: WishListBody): Observable<ApiError>

    @GET("user/subscription-recommendations")
    fun getSubscriptionRecommendations(@Query("item-type") itemType: String): Observable<ApiArrayResponse<WishListItem>>

    @GET("user/subscriptions")
    suspend fun fetchSubscriptions(@Query("item-type") itemType: String): ApiArrayResponse<WishListItem>
}
