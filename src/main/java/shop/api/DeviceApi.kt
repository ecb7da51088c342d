package shop.api

import de.alrolia.shop.model.response.user.AuthToken
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Device tokens, served under the auth base URL. A guest passes no push token (null); the token
 * that comes back is stored as the device token and sent as x-auth-device-token.
 */
interface DeviceApi {
    @POST("device")
    suspend fun registerDevice(@Header("x-push-token") pushToken: String?): AuthToken

    @POST("device/token")
    suspend fun fetchDeviceToken(@Header("x-push-token") pushToken: String?): AuthToken
}
