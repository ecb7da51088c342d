package de.alrolia.shop.injection.module

import de.alrolia.shop.api.AuthApi
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.use_cases.DeviceTokenStore
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import de.alrolia.shop.model.converter.DualCustomConverter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network pieces the Retrofit builders and interceptors share: the JSON converter, the default
 * headers every shop request carries (ErrorResponseInterceptor) and the access token of a logged-in
 * user (AuthInterceptor, which calls applyAuthorization under a lock on this module).
 */
class NetworkModule {
    val converterFactory: Converter.Factory = GsonConverterFactory.create()

    /** The auth service's converter: its bodies and answers (LoginResponse, RegisterResponse, AuthToken) are kotlinx-serializable.
     *  The seller portal (SecondHandApi) takes it too: all its models are kotlinx-shaped (@Serializable/@SerialName, no @Expose). */
    val authConverterFactory: Converter.Factory =
        DualCustomConverter.kotlinxJson.asConverterFactory("application/json".toMediaType())

    /**
     * The request with the device, language and session headers added: api-device, accept-language,
     * x-auth-device-token and x-auth-refresh-id (the last two only once the app has them).
     */
    fun withDefaultHeaders(request: Request, preferences: AppPreferences, deviceTokenStore: DeviceTokenStore): Request {
        val builder = request.newBuilder()
        builder.header("api-device", "android")
        builder.header("accept-language", preferences.getLanguage().name)
        deviceTokenStore.getDeviceToken()?.takeIf { it.isNotBlank() }?.let { builder.header("x-auth-device-token", it) }
        preferences.getRefreshId()?.takeIf { it.isNotBlank() }?.let { builder.header("x-auth-refresh-id", it) }
        return builder.build()
    }

    /**
     * Adds x-auth-access-token. An expired token (or none, while a refresh id is stored) is first
     * renewed through AuthApi.refreshToken; a refused refresh throws UnauthenticatedException, on
     * which AuthInterceptor logs the user out.
     */
    fun applyAuthorization(builder: Request.Builder, preferences: AppPreferences, authApi: AuthApi) {
        val timestamp = preferences.getTokenTimestamp()
        val expired = timestamp > 0 && timestamp <= System.currentTimeMillis()
        val canRefresh = !preferences.getRefreshId().isNullOrBlank()
        if ((expired || !preferences.hasValidToken()) && canRefresh) {
            val response = authApi.refreshToken().execute()
            if (response.code() == 401 || response.code() == 403) {
                throw AuthApi.UnauthenticatedException()
            }
            response.body()?.token?.let { preferences.setToken(it) }
        }
        preferences.getToken()?.takeIf { it.isNotBlank() }?.let { builder.header("x-auth-access-token", it) }
    }
}
