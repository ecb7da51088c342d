/*
 * Immutable HTTP response snapshot tied to the RequestModel that produced it. The status code is
 * validated on construction, and the body is parsed as JSON only on request.
 */
package app.response

import com.emarsys.core.request.model.RequestModel
import java.net.HttpCookie
import org.json.JSONException
import org.json.JSONObject

data class ResponseModel(
    val statusCode: Int,
    val message: String,
    val headers: Map<String, String>,
    val cookies: Map<String, HttpCookie>,
    val body: String?,
    val timestamp: Long,
    val requestModel: RequestModel
) {

    init {
        // Codes outside 200 to 599, such as 100 or 600, throw IllegalArgumentException.
        require(statusCode in 200..599) { "Status code must be between 2xx and 5xx!" }
    }

    /**
     * Returns null for a null body or for text that is not valid JSON. The body is parsed again on
     * each call.
     */
    fun parseBody(): JSONObject? =
        body?.let {
            try {
                JSONObject(it)
            } catch (ex: JSONException) {
                null
            }
        }

    companion object {
        /**
         * Copies every field except the status code, which is set to 418.
         */
        fun copyAsTeapot(responseModel: ResponseModel) =
            with(responseModel) {
                ResponseModel(
                    statusCode = 418,
                    message = message,
                    headers = headers,
                    cookies = cookies,
                    body = body,
                    timestamp = timestamp,
                    requestModel = requestModel
                )
            }
    }
}
