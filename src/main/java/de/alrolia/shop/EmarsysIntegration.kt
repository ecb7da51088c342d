/*
 * Connects the shop to the Emarsys SDK. Two calls only act when the andEmarsysEnabled remote
 * config flag is on: one clears the contact at setup, and the other sets the contact under one of
 * two field ids, picked by opt-in. extractDeepLinkUrl pulls an app or web link out of an event's
 * JSON attributes.
 */
package de.alrolia.shop

import com.emarsys.Emarsys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject

object EmarsysIntegration {
/**
 * Does nothing unless the remote config flag andEmarsysEnabled is true. clearContact clears the
 * contact of Mobile Engage and of Predict alike.
 */
fun setUpEmarsys() {
    if (FirebaseRemoteConfig.getInstance().getBoolean("andEmarsysEnabled")) {
        Emarsys.clearContact()
    }
}

/**
 * Returns an empty string for any other event name, and for null attributes.
 */
fun extractDeepLinkUrl(eventName: String, eventAttributes: JSONObject?): String {
    var deepLinkUrlPayload = ""
    if (eventName == "DeepLink") {
        // JSONObject.optString returns an empty string when the url key is missing.
        deepLinkUrlPayload = eventAttributes?.optString("url").orEmpty()
    } else if (eventName == "push:payload") {
        // The defaultAction text is searched for the app scheme, and the link is cut from there up
        // to the next double quote.
        deepLinkUrlPayload = eventAttributes?.let {
            it.optString("defaultAction")
        }.orEmpty()
        val appScheme = "shopapp:"
        var indexOf = deepLinkUrlPayload.indexOf(appScheme)

        if (indexOf != -1) {
            deepLinkUrlPayload = deepLinkUrlPayload.substring(indexOf, deepLinkUrlPayload.indexOf("\"", indexOf))
        } else {
            // Falls back to the u attribute, which may hold either an app scheme link or an https
            // link whose cut starts at shop.example.
            deepLinkUrlPayload = eventAttributes?.let {
                it.optString("u")
            }.orEmpty()
            indexOf = when {
                deepLinkUrlPayload.contains(appScheme) -> deepLinkUrlPayload.indexOf(appScheme)
                deepLinkUrlPayload.contains("https:") -> deepLinkUrlPayload.indexOf("shop.example")
                else -> -1
            }
            // Returns an empty string when neither the scheme nor the shop.example host is found.
            if (indexOf == -1) return ""
            deepLinkUrlPayload = deepLinkUrlPayload.substring(indexOf, deepLinkUrlPayload.indexOf("\"", indexOf))
        }
        deepLinkUrlPayload = deepLinkUrlPayload.replace("\\", "")
    }
    return deepLinkUrlPayload
}

fun setContactField(contactFieldValue: String, optedIn: Boolean) {
    if (FirebaseRemoteConfig.getInstance().getBoolean("andEmarsysEnabled")) {
        val contactFieldId =
            if (optedIn) 511 else 460
        // Errors from this call go to EmarsysErrorLogger.
        Emarsys.setContact(contactFieldId, contactFieldValue, EmarsysErrorLogger)
    }
}
}
