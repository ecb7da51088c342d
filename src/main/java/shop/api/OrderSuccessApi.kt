/*
 * Declares one Retrofit GET that loads order information by order id, sending a device token and a
 * JWT in headers.
 */
package shop.api

import de.alrolia.shop.model.response.OrderInformation
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface OrderSuccessApi {

    @GET("success-view/{id}")
    suspend fun getOrderInformation(
        @Path("id") orderId: String,
        @Header("x-auth-device-token") deviceToken: String,
        @Header("x-access-token") jwt: String,
    ): OrderInformation
}
