/*
 * Declares the Retrofit endpoints for the main shop: start page, campaigns, brands, categories,
 * product search and details, recommendations, reclamations, wishlist, cart, navigation and test
 * groups. No method declares an authentication header, and only the two wishlist reads send a
 * version header. Methods either return an RxJava Observable or Single or a Call, which sends
 * nothing until subscribed or executed, or are suspend functions that return the decoded body and
 * throw on a non-2xx reply. Every path is relative to the base URL except in getTestGroups, which
 * uses a full URL.
 */
package shop.api

import app.account.CarrierParam
import app.account.CarrierResponse
import app.account.LabelDocument
import app.account.LabelStatusResponse
import app.account.PhotoUploadResponse
import app.account.ReclamationParam as ReclamationBody
import app.account.ReturnDetails as ReclamationDetail
import app.account.Reclamations as ReclamationHistory
import app.account.ReturnIdentifier
import app.account.ReturnableOrderSingle
import app.account.ReturnableOrders
import app.model.response.ApiResponse2
import de.alrolia.shop.api.body.ProductItemBody
import de.alrolia.shop.filters.domain.SearchV2Response
import de.alrolia.shop.model.database.model.StartPageContentModel
import de.alrolia.shop.model.response.Navigation
import de.alrolia.shop.model.response.brand.BrandDTO
import de.alrolia.shop.model.response.brand.SearchedBrand
import de.alrolia.shop.model.response.campaign.CampaignsResponse
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.common.ApiArrayResponse
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.model.response.product.Products
import de.alrolia.shop.model.response.product.RecommendedProducts
import de.alrolia.shop.model.response.product.WishlistProductsResponse
import de.alrolia.shop.model.response.productDetails.ProductDetails
import de.alrolia.shop.model.tracking.model.TestGroups
import serialization.KotlinxSerialization as ApiMarker
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.Call
import rx.Observable
import rx.Single
import wishlist.WishlistBody

/**
 * Several endpoints appear twice, once returning Observable and once as a suspend function returning the
 * decoded body. Keep the paths, parameters and headers of each pair in step when changing either.
 */
interface ShopApi {

    /**
     * It presents the complete startpage.
     */
    @GET("app/startpage")
    @ApiMarker
    fun getStartPage(): Observable<StartPageContentModel>

    /**
     * Suspends and returns the decoded body, with the campaign id percent-encoded as one path
     * segment.
     */
    @GET("campaign/teaser/{id}")
    @ApiMarker
    suspend fun getCampaignTeaser(@Path("id") campaignId: String): CampaignsResponse

    /**
     * To find a list of available brands.
     */
    @GET("filters/brands")
    @ApiMarker
    fun listBrands(@Query("campaign") campaign: String, @Query("available") available: String): Observable<ApiResponse2<List<BrandDTO>>>

    /**
     * Suspend twin of listBrands, with the same path and queries, returning the decoded body
     * directly.
     */
    @GET("filters/brands")
    @ApiMarker
    suspend fun getBrands(@Query("campaign") campaign: String, @Query("available") available: String): ApiResponse2<List<BrandDTO>>

    /**
     * Same endpoint with neither campaign nor available sent, so the request carries no brand
     * filter.
     */
    @GET("filters/brands")
    @ApiMarker
    fun listAllBrands(): Observable<ApiResponse2<List<BrandDTO>>>

    /**
     * Brands suggested to the user for following.
     */
    @GET("filters/brands/suggested")
    @ApiMarker
    fun getSuggestedBrands(): Observable<ApiResponse2<List<BrandDTO>>>

    /**
     * structure is a named query, and every entry of params is added as a further query pair, e.g.
     * structure "tree" with params mapOf("gender" to "girls") gives ?structure=tree&gender=girls.
     */
    @GET("app/categories")
    fun listCategories(@Query("structure") structure: String, @QueryMap params: Map<String, String>): Observable<ApiArrayResponse<Category>>

    /**
     * Suspend twin of listCategories with the same query contract.
     */
    @GET("app/categories")
    suspend fun getCategories(@Query("structure") structure: String, @QueryMap params: Map<String, String>): ApiArrayResponse<Category>

    /**
     * A null landingPageId, alias, offset, merchantId or applyProfileKey drops that query, while
     * data-type, limit, sort and preOwned are always sent; each attributes entry follows alias in
     * the URL, e.g. mapOf("size" to "98") adds size=98.
     */
    @GET("v2/search")
    @ApiMarker
    fun searchProducts(
            @Query("data-type") dataType: String,
            @Query("landing-page-id") landingPageId: String?,
            @Query("alias") alias: String?,
            @QueryMap attributes: Map<String, String>,
            @Query("offset") offset: Int?,
            @Query("limit") limit: Int,
            @Query("sort") sort: String,
            @Query("merchantId") merchantId: String?,
            @Query("preOwned") prevOwnedEnabled: Int,
            @Query("apply-profile")
            applyProfileKey: String?
    ): Observable<SearchV2Response>

    /**
     * Sends neither offset nor sort, but limit is still required, so this request always carries a
     * limit.
     */
    @GET("v2/search")
    @ApiMarker
    fun searchProductsUnpaged(
            @Query("data-type") dataType: String,
            @Query("landing-page-id") landingPageId: String?,
            @Query("alias") alias: String?,
            @QueryMap attributes: Map<String, String>,
            @Query("preOwned") prevOwnedEnabled: Int,
            @Query("limit") limit: Int,
            @Query("apply-profile")
            applyProfileKey: String?
    ): Observable<SearchV2Response>

    /**
     * Suspend version of searchProducts in which sort is nullable, so a null sort is left out.
     */
    @GET("v2/search")
    @ApiMarker
    suspend fun searchProductsV2(
        @Query("data-type") dataType: String,
        @Query("landing-page-id") landingPageId: String?,
        @Query("alias") alias: String?,
        @QueryMap attributes: Map<String, String>,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int,
        @Query("sort") sort: String?,
        @Query("merchantId") merchantId: String?,
        @Query("preOwned") prevOwnedEnabled: Int,
        @Query("apply-profile")
        applyProfileKey: String?
    ): SearchV2Response

    /**
     * Both Ints are always sent as decimal text, e.g. orderNo 1234 and page 2 give
     * purchaseOrderId=1234&page=2.
     */
    @GET("account/reclamations/orders")
    @ApiMarker
    fun getReclamationOrders(@Query("purchaseOrderId") orderNo: Int, @Query("page") page: Int): Observable<ReturnableOrders>

    @GET("account/reclamations/order/{id}")
    @ApiMarker
    fun getReclamationOrder(@Path("id") id: String): Observable<ReturnableOrderSingle>

    /**
     * Carrier lookup uses POST with a CarrierParam body rather than query parameters.
     */
    @POST("account/reclamations/carriers")
    @ApiMarker
    fun getReclamationCarriers(@Body body: CarrierParam): Observable<CarrierResponse>

    @POST("account/reclamations")
    @ApiMarker
    fun createReclamation(@Body body: ReclamationBody): Observable<ReturnIdentifier>

    @GET("account/reclamation/{id}")
    @ApiMarker
    fun getReclamation(@Path("id") id: String): Observable<ReclamationDetail>

    /**
     * Only page is sent, so the history is fetched one page per call.
     */
    @GET("account/reclamations/history")
    @ApiMarker
    fun getReclamationHistory(@Query("page") page: Int): Observable<ReclamationHistory>

    @GET("app/user-data")
    @ApiMarker
    fun getUserData(): Observable<UserData>

    /**
     * Suspend twin of getUserData on the same path.
     */
    @GET("app/user-data")
    @ApiMarker
    suspend fun fetchUserData(): UserData

    @GET("product/{id}")
    @ApiMarker
    suspend fun getProductDetails(@Path("id") id: String): ProductDetails

    /**
     * Recommended products.
     */
    @GET("product/{id}/recommendations")
    @ApiMarker
    suspend fun getRecommendedProducts(@Path("id") id: String, @Query("types") types: String): RecommendedProducts

    /**
     * Complementary products.
     */
    @GET("product/{id}/recommendations/complementary")
    @ApiMarker
    fun getComplementaryProducts(@Path("id") id: String): Observable<Products>

    /**
     * The version goes in an api-version header, and getWishlistProducts below is the suspend twin
     * of this call.
     */
    @GET("wishlist/products")
    @ApiMarker
    fun getWishlistProductsCall(@Header("api-version") apiVersion: String): Observable<WishlistProductsResponse>

    @GET("wishlist/products")
    @ApiMarker
    suspend fun getWishlistProducts(@Header("api-version") apiVersion: String): WishlistProductsResponse

    /**
     * Add wishlist products
     */
    @POST("wishlist/products")
    @ApiMarker
    fun addWishlistProductsAsync(@Body body: WishlistBody): Single<String>

    /**
     * Add wishlist products
     */
    @POST("wishlist/products")
    @ApiMarker
    suspend fun addWishlistProducts(@Body body: WishlistBody): String

    /**
     * The product id fills the path, and a null variantUuid omits the query, so the request then
     * names only the product.
     */
    @DELETE("wishlist/products/{id}")
    @ApiMarker
    fun removeWishlistProduct(@Path("id") productId: String, @Query("variantUuid") variantUuid: String?): Single<String>

    /**
     * A full URL in the annotation overrides the base URL, so this request goes to that host
     * whatever base URL the Retrofit instance has.
     */
    @GET("https://frontend-api.shop.example/user/test-groups")
    @ApiMarker
    suspend fun getTestGroups(): TestGroups

    /**
     * Both id and format are filled into path segments, so format selects which label document is
     * requested.
     */
    @GET("account/return/{id}/label/{format}")
    @ApiMarker
    fun getReturnLabel(@Path("id") id: String?, @Path("format") format: String): Observable<LabelDocument>

    /**
     * The Single emits the availability status once, and this can be checked before requesting the
     * label with getReturnLabel.
     */
    @GET("account/return/{id}/label/availability")
    @ApiMarker
    fun getReturnLabelAvailability(@Path("id") id: String): Single<LabelStatusResponse>

    /**
     * The phrase is sent as one query value that Retrofit percent-encodes.
     */
    @GET("search/suggestions/brand")
    @ApiMarker
    suspend fun getBrandSuggestions(@Query("phrase") phrase: String): SearchedBrand

    @GET("navigation")
    @ApiMarker
    fun getNavigation(): Observable<Navigation>

    /**
     * The reply body is decoded as ApiError, and this method has no ApiMarker, unlike
     * addLastMinuteCartItem on the same path.
     */
    @POST("cart/items")
    fun addCartItem(@Body productItemBody: ProductItemBody): Observable<ApiError>

    /**
     * Same cart path as addCartItem, but with a different body type and a String reply, and it
     * suspends instead of returning an Observable.
     */
    @POST("cart/items")
    @ApiMarker
    suspend fun addLastMinuteCartItem(@Body body: de.alrolia.shop.api.body.LastMinuteProductItemBody): String

    @ApiMarker
    @Multipart
    @POST("account/reclamations/image")
    fun uploadReclamationImage(@Part image: MultipartBody.Part): Call<PhotoUploadResponse>
}
