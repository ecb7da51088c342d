package service

import android.content.Context
import de.alrolia.shop.model.response.error.ApiError
import retrofit2.HttpException
import retrofit2.Retrofit
import java.io.IOException

/**
 * Reads the shop API's error answers. It holds the shop API's Retrofit, so an error body is
 * decoded with the same converters as the calls that produced it.
 */
class ApiService(val retrofit: Retrofit, val context: Context) {

    /**
     * The message of a failed call: for an HTTP error the message in its JSON error body,
     * otherwise (or when the body cannot be read) the throwable's own message.
     */
    fun extractErrorMessage(t: Throwable): String? {
        val body = (t as? HttpException)?.response()?.errorBody() ?: return t.message
        return try {
            retrofit.responseBodyConverter<ApiError>(ApiError::class.java, arrayOf()).convert(body)?.toErrorMessage()
        } catch (e: IOException) {
            t.message
        } catch (e: RuntimeException) {
            t.message
        }
    }
}
