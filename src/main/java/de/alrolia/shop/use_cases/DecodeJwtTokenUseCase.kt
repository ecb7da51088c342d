/*
 * Reads the device token, decodes its payload segment as a JWT and saves the payload's "sub" claim
 * under the "shopVisitorId" preference. The token comes from DeviceTokenStore, so its value
 * depends on the API environment and language chosen there. If decoding or JSON parsing fails, the
 * stored visitor ID is reset to an empty string and the error is logged; other exceptions reach
 * the caller.
 */
package de.alrolia.shop.use_cases

import android.os.Build
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveString
import jwt.JwtDecoder
import jwt.JwtValidator
import logging.LogLevel
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.Base64

class DecodeJwtTokenUseCase(
    private val sharedPreferences: AppPreferences,
    private val deviceTokenStore: DeviceTokenStore,
    private val tokenValidator: JwtValidator,
    private val decoder: JwtDecoder,
    private val logger: Logger,

    ) {
    fun storeShopVisitorId() {
        try {
            deviceTokenStore.getDeviceToken().let { token ->
                val chunks = token?.split(".")
                // java.util.Base64 exists only from API 26. Older devices use android.util.Base64
                // with the URL-safe alphabet as well.
                val payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val urlDecoder = Base64.getUrlDecoder()
                    // A JWT has the form header.payload.signature, so index 1 is the payload; a
                    // null token, or one without a dot, decodes as an empty string, which
                    // JSONObject then rejects with a JSONException.
                    String(urlDecoder.decode(chunks?.getOrNull(1) ?: ""))
                } else {
                    String(
                        android.util.Base64.decode(
                            chunks?.getOrNull(1) ?: "",
                            android.util.Base64.URL_SAFE
                        )
                    )
                }
                val jsonPayload = JSONObject(payload)
                val sub = jsonPayload.getString("sub")
                sharedPreferences.preferences.saveString("shopVisitorId", sub)
            }
        } catch (e: IllegalArgumentException) {
            // Clearing the ID keeps a visitor ID from an earlier token from outliving a bad one.
            sharedPreferences.preferences.saveString("shopVisitorId", "")
            logger.log(LogLevel.ERROR, "DecodeJWTTokenUseCase, token not in base64 scheme!", e)
        } catch (e: JSONException) {
            sharedPreferences.preferences.saveString("shopVisitorId", "")
            logger.log(LogLevel.ERROR,"DecodeJWTTokenUseCase, token payload does not contain sub!", e)
        }
    }

}
