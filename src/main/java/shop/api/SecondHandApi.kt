/*
 * Declares the Retrofit endpoints for second-hand selling: account data, catalogs that describe an
 * item, product listings, image upload, orders, labels and payment balances. Each method takes an
 * accept-version header and a JWT in x-auth-access-token. Paths starting with "/" resolve from the
 * host root and drop any path in the base URL, while the two paths starting with "v3/" are
 * appended to the base URL's path. Suspend methods with a plain body type throw on a non-2xx
 * reply, while those returning Response hand the status back for the caller to check.
 */
package shop.api

import de.alrolia.shop.api.body.SecondHandImageModel
import de.alrolia.shop.api.body.SecondHandUserDataModel
import de.alrolia.shop.model.response.ConditionModel
import de.alrolia.shop.model.response.common.GenericModel
import de.alrolia.shop.model.response.my_sales.SecondHandOrderPagination
import de.alrolia.shop.model.response.product.SHCreateProductModel
import de.alrolia.shop.model.response.product.SecondHandListModel
import de.alrolia.shop.model.response.product.ShippingOptionsModel
import app.model.response.ApiResponse2
import app.model.stateprovinces.StateProvinceData
import serialization.KotlinxSerialization as ApiMarker
import retrofit2.Response
import payments.BalancesModel as PaymentsBalance
import payments.TransactionPage
import pricing.PriceEstimate
import orders.UpdateOrderBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface SecondHandApi {

    /**
     * Returns Response<ResponseBody>, so a failed status is not thrown, and the reply body is left
     * undecoded for the caller.
     */
    @PATCH("/account/orders/{id}")
    @ApiMarker
    suspend fun updateOrder(
            @Header("accept-version") apiVersion: String,
            @Header("x-auth-access-token") jwt: String,
            @Path("id") id: String,
            @Body payload: UpdateOrderBody,
    ): Response<ResponseBody>

    @GET("/account/payments/balances")
    @ApiMarker
    suspend fun getPaymentBalances(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): PaymentsBalance

    /**
     * page is sent as text the caller formats, e.g. "2" yields ?page=2.
     */
    @GET("/account/payments/transactions")
    @ApiMarker
    suspend fun getPaymentTransactions(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
        @Query("page") page: String,
    ): TransactionPage

    /**
     * This relative path has no leading slash, so it resolves against the base URL's path, and a
     * change to that path moves this request.
     */
    @GET("v3/catalogs/shipping-options")
    @ApiMarker
    suspend fun getShippingOptions(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): ShippingOptionsModel

    @GET("/catalogs/genders")
    suspend fun getGenders(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): ApiResponse2<List<GenericModel>>

    @GET("/catalogs/conditions")
    suspend fun getConditions(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): ApiResponse2<List<ConditionModel>>

    /**
     * The category id is percent-encoded into one path segment, and the reply is a single
     * GenericModel, not the ApiResponse2 list wrapper the other catalog calls use.
     */
    @GET("/catalogs/categories/{id}")
    suspend fun getCategoryCatalog(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
        @Path("id") categoryId: String,
    ): GenericModel

    @GET("/catalogs/age-groups")
    suspend fun getAgeGroups(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): ApiResponse2<List<GenericModel>>

    /**
     * Shares the brands endpoint with getBrandsByName; a null originId drops the query, so no
     * origin filter is sent.
     */
    @GET("/catalogs/brands")
    suspend fun getBrandsByOrigin(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
        @Query("originId") originId: String?,
    ): ApiResponse2<List<GenericModel>>

    /**
     * Filters the same endpoint by name instead, and each of these two methods sends only its own
     * query.
     */
    @GET("/catalogs/brands")
    suspend fun getBrandsByName(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
        @Query("name") brandName: String,
    ): ApiResponse2<List<GenericModel>>

    @GET("/catalogs/colors")
    suspend fun getColors(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): ApiResponse2<List<GenericModel>>

    /**
     * Same endpoint as getSizes, narrowed by the value query.
     */
    @GET("/catalogs/sizes")
    suspend fun getSizesByValue(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
        @Query("value") value: String,
    ): ApiResponse2<List<GenericModel>>

    @GET("/catalogs/sizes")
    suspend fun getSizes(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): ApiResponse2<List<GenericModel>>

    /**
     * Each argument becomes a query parameter through its text form, e.g. price 20.0 and
     * conditionId 3 give price=20.0&conditionId=3; a null purchaseDate is left out of the URL.
     */
    @GET("/catalogs/prices")
    suspend fun getPriceEstimate(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
        @Query("price") price: Double,
        @Query("conditionId") conditionId: Int,
        @Query("brandId") brandId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("purchaseDate") purchaseDate: String?,
    ): PriceEstimate

    @GET("/catalogs/state-provinces")
    @ApiMarker
    suspend fun getStateProvinces(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): StateProvinceData

    @GET("/account")
    suspend fun getAccount(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): SecondHandUserDataModel

    /**
     * Same request as getAccount, wrapped in an Observable, so the request is made on subscribe
     * rather than when this method is called.
     */
    @GET("/account")
    fun getAccountCall(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): Observable<SecondHandUserDataModel>

    /**
     * Decodes into the same model type as getAccount, but from a different path.
     */
    @GET("/customer/details")
    suspend fun getCustomerDetails(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): SecondHandUserDataModel

    /**
     * Creates the account with POST and decodes the model from the reply, whereas updateAccount
     * below uses PATCH and returns only the status.
     */
    @POST("/account")
    suspend fun saveAccount(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
        @Body userData: SecondHandUserDataModel,
    ): SecondHandUserDataModel

    /**
     * Response<Unit> discards the body; check isSuccessful, because a non-2xx reply does not throw
     * here.
     */
    @PATCH("/account")
    suspend fun updateAccount(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
        @Body userData: SecondHandUserDataModel,
    ): Response<Unit>

    /**
     * Same status-only contract as updateAccount.
     */
    @DELETE("/account")
    suspend fun deleteAccount(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): Response<Unit>

    /**
     * Returns the product model decoded from the reply, while updateProduct and deleteProduct
     * address a product by id and return only the status.
     */
    @POST("/account/products")
    suspend fun createProduct(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
        @Body product: SHCreateProductModel,
    ): SHCreateProductModel

    @PATCH("/account/products/{id}")
    suspend fun updateProduct(
            @Header("accept-version") apiVersion: String,
            @Header("x-auth-access-token") jwt: String,
            @Path("id") id: String,
            @Body product: SHCreateProductModel,
    ): Response<Unit>

    @GET("/account/products")
    @ApiMarker
    suspend fun getAccountProducts(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
    ): List<SHCreateProductModel>

    @DELETE("/account/products/{id}")
    @ApiMarker
    suspend fun deleteProduct(
            @Header("accept-version") apiVersion: String,
            @Header("x-auth-access-token") jwt: String,
            @Path("id") id: String,
    ): Response<Unit>

    /**
     * limit and page are always sent, and a null searchTerm is omitted; the order of headers and
     * queries in the signature does not change the request.
     */
    @GET("/customer/products")
    @ApiMarker
    suspend fun getCustomerProducts(
            @Header("accept-version") apiVersion: String,
            @Query("limit") limit: Int,
            @Query("page") page: Int,
            @Query("searchTerm") searchTerm: String?,
            @Header("x-auth-access-token") jwt: String,
    ): List<SecondHandListModel>

    /**
     * Same endpoint as getCustomerProducts, but it sends no limit or page and requires a search
     * term.
     */
    @GET("/customer/products")
    @ApiMarker
    suspend fun searchCustomerProducts(
            @Header("accept-version") apiVersion: String,
            @Query("searchTerm") searchTerm: String,
            @Header("x-auth-access-token") jwt: String,
    ): List<SecondHandListModel>

    @Multipart
    @POST("/account/images")
    suspend fun uploadImage(
            @Header("accept-version") apiVersion: String,
            @Header("x-auth-access-token") jwt: String,
            @Part image: MultipartBody.Part,
            @Part("type") type: RequestBody,
    ): SecondHandImageModel

    /**
     * The accept header is taken from format, so the caller picks the label's media type; the
     * reply is returned as raw bytes to read for that type, and the ResponseBody must be closed
     * after reading.
     */
    @GET("/account/orders/{id}/labels")
    @ApiMarker
    suspend fun getOrderLabels(
            @Header("accept-version") apiVersion: String,
            @Header("accept") format: String,
            @Header("x-auth-access-token") jwt: String,
            @Path("id") id: String,
    ): ResponseBody

    /**
     * Relative path like getShippingOptions; limit and page are always sent, and a null orderState
     * leaves out order_state, so no state filter is sent.
     */
    @GET("v3/account/orders")
    @ApiMarker
    suspend fun getOrders(
            @Header("accept-version") apiVersion: String,
            @Header("x-auth-access-token") jwt: String,
            @Query("limit") limit: Int,
            @Query("page") page: Int,
            @Query("order_state") orderState: String?,
    ): SecondHandOrderPagination
}
