/*
 * Turns network-level failures into synthetic OkHttp responses instead of exceptions. Each request
 * is first given default headers by NetworkModule, then sent down the chain. An HttpException,
 * IOException or ErrnoException is recorded to Crashlytics and replaced by an empty-bodied
 * response with code 1000 and a message naming the exception type.
 */
package app.network

import android.system.ErrnoException

import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.alrolia.shop.injection.module.NetworkModule
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.use_cases.DeviceTokenStore

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.HttpException

/**
 * Interceptor for transforming errors other then HTTP (eg. Network error) in a usable [Response] object
 */
class ErrorResponseInterceptor(
    private val networkModule: NetworkModule,
    private val preferences: AppPreferences,
    private val useCases: DeviceTokenStore,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Response.Builder.build() refuses to build without a protocol, so a fixed one is supplied
        // for the synthetic responses.
        val defaultProtocol = Protocol.HTTP_1_1
        val response = try {
            chain.proceed(networkModule.withDefaultHeaders(request, preferences, useCases))
        } catch (ex: HttpException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            okhttp3.Response.Builder().apply {
                request(request)
                body("".toResponseBody())
                message("HttpException |  ${ex.message}")
                // 1000 lies outside the standard HTTP status range, so callers can tell it apart
                // from a real server reply; isSuccessful is false for it.
                code(1000)
                protocol(defaultProtocol)
            }.build()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            okhttp3.Response.Builder().apply {
                request(request)
                body("".toResponseBody())
                message("IOException |  ${e.message}")
                code(1000)
                protocol(defaultProtocol)
            }.build()
        } catch (e: ErrnoException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            okhttp3.Response.Builder().apply {
                request(request)
                body("".toResponseBody())
                message("errnoException error ${e.message}")
                code(1000)
                protocol(defaultProtocol)
            }.build()
        }
        return response
    }
}
