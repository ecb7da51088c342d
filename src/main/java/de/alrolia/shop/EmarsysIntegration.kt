package de.alrolia.shop

import com.emarsys.common.feature.InnerFeature
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import java.lang.reflect.Proxy
import org.json.JSONObject

/**
 * Does nothing unless the remote config flag andEmarsysEnabled is true. The two blocks below are
 * independent, so both can run in one call.
 */
fun setUpEmarsys() {
    if (RemoteConfig.getInstance().getBoolean("andEmarsysEnabled")) {
        // && binds tighter than ||, so this runs when MOBILE_ENGAGE is on, or when both
        // MOBILE_ENGAGE and PREDICT are off.
        if (q5.a_2.c(InnerFeature.MOBILE_ENGAGE)
            || q5.a_2.c(InnerFeature.MOBILE_ENGAGE).not()
            && q5.a_2.c(InnerFeature.PREDICT).not()
        ) {
            val mobileEngageApi: v6.h_2 = androidx.compose.ui.focus.h_2.v()
            val handler = e7.b_2.a().s()
            val wrappedApi = Proxy.newProxyInstance(
                mobileEngageApi.javaClass.classLoader,
                mobileEngageApi.javaClass.interfaces,
                y4.d_2(mobileEngageApi)
            ) as v6.h_2
            // The outer proxy wraps wrappedApi, so each call goes through the y4.b_2 handler
            // before reaching the y4.d_2 layer.
            val proxiedApi = Proxy.newProxyInstance(
                wrappedApi.javaClass.classLoader,
                wrappedApi.javaClass.interfaces,
                y4.b_2(wrappedApi, handler)
            ) as v6.h_2
            proxiedApi.a(null)
        }

        if (q5.a_2.c(InnerFeature.PREDICT)) {
            val predictApi: c8.h_2 = if (q5.a_2.c(InnerFeature.PREDICT)) {
                com.emarsys.di.e_2.a().z()
            } else {
                com.emarsys.di.e_2.a().r()
            }
            val handler = e7.b_2.a().s()
            val wrappedApi = Proxy.newProxyInstance(
                predictApi.javaClass.classLoader,
                predictApi.javaClass.interfaces,
                y4.d_2(predictApi)
            ) as c8.h_2
            val proxiedApi = Proxy.newProxyInstance(
                wrappedApi.javaClass.classLoader,
                wrappedApi.javaClass.interfaces,
                y4.b_2(wrappedApi, handler)
            ) as c8.h_2
            proxiedApi.a()
        }
    }
}

/**
 * Returns an empty string for any other event name, for null attributes, or when no link is found.
 */
fun extractDeepLinkUrl(eventName: String, eventAttributes: JSONObject?): String {
    var deepLinkUrlPayload = ""
    if (eventName == "DeepLink") {
        // JSONObject.getString throws when the url key is missing.
        deepLinkUrlPayload = eventAttributes?.getString("url").orEmpty()
    } else if (eventName == "push:payload") {
        deepLinkUrlPayload = eventAttributes?.let {
            androidx.compose.foundation.lazy.layout.d_2.j("defaultAction", it)
        }.orEmpty()
        val appScheme = "shopapp:"
        var indexOf = deepLinkUrlPayload.indexOf(appScheme)

        if (indexOf != -1) {
            // Cuts from the scheme up to the next double quote. For example, shopapp:sale" yields
            // shopapp:sale. A closing quote must follow the match.
            deepLinkUrlPayload = deepLinkUrlPayload.substring(indexOf, deepLinkUrlPayload.indexOf("\"", indexOf))
        } else {
            deepLinkUrlPayload = eventAttributes?.let {
                androidx.compose.foundation.lazy.layout.d_2.j("u", it)
            }.orEmpty()
            indexOf = when {
                deepLinkUrlPayload.contains(appScheme) -> deepLinkUrlPayload.indexOf(appScheme)
                deepLinkUrlPayload.contains("https:") -> deepLinkUrlPayload.indexOf("shop.example")
                else -> -1
            }
            if (indexOf == -1) return ""
            deepLinkUrlPayload = deepLinkUrlPayload.substring(indexOf, deepLinkUrlPayload.indexOf("\"", indexOf))
        }
        deepLinkUrlPayload = deepLinkUrlPayload.replace("\\", "")
    }
    return deepLinkUrlPayload
}

fun setContactField(contactFieldValue: String, optedIn: Boolean) {
    if (RemoteConfig.getInstance().getBoolean("andEmarsysEnabled")) {
        // The opt-in flag selects which contact field receives the value.
        val contactFieldId =
            if (optedIn) 511 else 460
        if (q5.a_2.c(InnerFeature.MOBILE_ENGAGE)
            || q5.a_2.c(InnerFeature.MOBILE_ENGAGE).not()
            && q5.a_2.c(InnerFeature.PREDICT).not()
        ) {
            val mobileEngageApi: v6.h_2 = androidx.compose.ui.focus.h_2.v()
            val handler = e7.b_2.a().s()
            val wrappedApi = Proxy.newProxyInstance(
                mobileEngageApi.javaClass.classLoader,
                mobileEngageApi.javaClass.interfaces,
                y4.d_2(mobileEngageApi)
            ) as v6.h_2
            val proxiedApi = Proxy.newProxyInstance(
                wrappedApi.javaClass.classLoader,
                wrappedApi.javaClass.interfaces,
                y4.b_2(wrappedApi, handler)
            ) as v6.h_2
            // Errors from this call go to EmarsysErrorLogger. The call below passes no listener.
            proxiedApi.b(contactFieldId, contactFieldValue, EmarsysErrorLogger)
        }
        if (q5.a_2.c(InnerFeature.PREDICT)) {
            val predictApi: c8.h_2 = if (q5.a_2.c(InnerFeature.PREDICT)) {
                com.emarsys.di.e_2.a().z()
            } else {
                com.emarsys.di.e_2.a().r()
            }
            val handler = e7.b_2.a().s()
            val wrappedApi = Proxy.newProxyInstance(
                predictApi.javaClass.classLoader,
                predictApi.javaClass.interfaces,
                y4.d_2(predictApi)
            ) as c8.h_2
            val proxiedApi = Proxy.newProxyInstance(
                wrappedApi.javaClass.classLoader,
                wrappedApi.javaClass.interfaces,
                y4.b_2(wrappedApi, handler)
            ) as c8.h_2
            proxiedApi.b(contactFieldId, contactFieldValue)
        }
    }
}
