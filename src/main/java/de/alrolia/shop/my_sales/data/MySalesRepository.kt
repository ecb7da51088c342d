/*
 * Wraps the second-hand order endpoints and the user-data fetch behind suspend functions that
 * report failures as BusinessException carrying a string resource. Every request runs inside
 * safeApiCall, and the order requests send the stored access token, or an empty string when none
 * is stored. The two order-state methods send the lowercased enum name and then check the raw HTTP
 * status themselves, because a non-2xx reply comes back as a response rather than an exception.
 */
package de.alrolia.shop.my_sales.data

import shop.api.SecondHandApi
import shop.api.ShopApi
import de.alrolia.shop.R
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.response.my_sales.OrderState
import de.alrolia.shop.model.response.my_sales.SecondHandOrderPagination
import okhttp3.ResponseBody
import org.json.JSONException
import orders.UpdateOrderBody
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

class MySalesRepository(
    val secondHandApi: SecondHandApi,
    val oneShopApi: ShopApi,
    val sharedPreferences: AppPreferences
) {

    // Maps parsing, network and HTTP failures to a BusinessException with a user-facing message.
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): T =
        try {
            // Exceptions of any other type, such as coroutine cancellation, are not caught here
            // and pass through unchanged.
            apiCall()
        } catch (e: JSONException) {
            throw BusinessException(R.string.server_error, e)
        } catch (e: IOException) {
            throw BusinessException(R.string.network_error, e)
        } catch (e: HttpException) {
            throw BusinessException(R.string.server_error, e)
        }

    suspend fun confirmOrderDp(orderState: OrderState, orderId: String) {
        // For example, OrderState.CONFIRMED is sent as "confirmed".
        val state = orderState.name.lowercase()
        val apiResponse = safeApiCall {
            secondHandApi.updateOrder(
                apiVersion = "v1",
                jwt = sharedPreferences.getAccessToken().orEmpty(),
                id = orderId,
                payload = UpdateOrderBody(state)
            )
        }
        var businessException: BusinessException? = null
        // Any status outside 200–299 gives the same generic server_error, whatever the code or the
        // order state.
        if (!apiResponse.raw().isSuccessful) {
            businessException = BusinessException(R.string.server_error)

        }
        businessException?.let { throw it }
    }

    suspend fun updateOrderState(orderState: OrderState, orderId: String) {
        val state = orderState.name.lowercase()
        val apiResponse = safeApiCall {
            secondHandApi.updateOrder(
                apiVersion = "v1",
                jwt = sharedPreferences.getAccessToken().orEmpty(),
                id = orderId,
                payload = UpdateOrderBody(state)
            )
        }.raw()
        // Read before the success check so the error message can depend on it.
        val remoteErrorCode = apiResponse.code
        if (!apiResponse.isSuccessful) {
            val messageResource = when {
                // A 503 gets a message specific to the order state. For example, 503 with
                // CANCELLED gives cancel_order_error_message, while 500 with CANCELLED falls
                // through to server_error.
                remoteErrorCode == HttpURLConnection.HTTP_UNAVAILABLE && orderState == OrderState.CANCELLED ->
                    R.string.cancel_order_error_message

                remoteErrorCode == HttpURLConnection.HTTP_UNAVAILABLE && orderState == OrderState.CONFIRMED ->
                    R.string.confirm_order_error_message

                else -> R.string.server_error
            }
            throw BusinessException(messageResource)
        }
    }

    suspend fun getUserData(): UserData = safeApiCall { oneShopApi.fetchUserData() }

    /**
     * The page size is fixed at 10 and the page number is passed as given. A null filter is
     * forwarded as null.
     */
    suspend fun getOrders(page: Int, orderStateFilter: String?): SecondHandOrderPagination {
        return safeApiCall {
            secondHandApi.getOrders(
                apiVersion = "v1",
                jwt = sharedPreferences.getAccessToken().orEmpty(),
                limit = 10,
                page = page,
                orderState = orderStateFilter
            )
        }
    }

    /**
     * Asks for the label as a PNG image. The caller owns the returned OkHttp body and must close
     * it after reading.
     */
    suspend fun getLabel(orderId: String): ResponseBody {
        return safeApiCall {
            secondHandApi.getOrderLabels(
                apiVersion = "v1",
                format = "image/png",
                jwt = sharedPreferences.getAccessToken().orEmpty(),
                id = orderId
            )
        }
    }
}
