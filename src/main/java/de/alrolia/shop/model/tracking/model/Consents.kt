/*
 * Holds one consent flag for each named tracking or advertising service, as read from or written
 * to JSON. Each property maps to its JSON key through the aliased Gson @SerializedName (c_2).
 * @Expose (a_2) marks the property for Gson setups that skip fields without it.
 */
package de.alrolia.shop.model.tracking.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Consents(
    @c_2("Adjust")
    @a_2 val adjust: Boolean? = null,
    @c_2("Usercentrics Consent Management Platform")
    @a_2 val usercentricsConsentManagementPlatform: Boolean? = null,
    @c_2("Sentry")
    @a_2 val sentry: Boolean? = null,
    @c_2("alrolia internes Tracking 1")
    @a_2 val alroliaInternesTracking1: Boolean? = null,
    @c_2("alrolia internes Tracking 2")
    @a_2 val alroliaInternesTracking2: Boolean? = null,
    @c_2("Emarsys")
    @a_2 val emarsys: Boolean? = null,
    @c_2("Zenloop")
    @a_2 val zenloop: Boolean? = null,
    @c_2("Microsoft Advertising")
    @a_2 val microsoftAdvertising: Boolean? = null,
    @c_2("Google Ad Manager")
    @a_2 val googleAdManager: Boolean? = null,
    @c_2("Pinterest")
    @a_2 val pinterest: Boolean? = null,
    @c_2("Nitro")
    @a_2 val nitro: Boolean? = null,
    @c_2("Google Ads")
    @a_2 val googleAds: Boolean? = null,
    @c_2("AWIN")
    @a_2 val awin: Boolean? = null,
    @c_2("Bing Ads")
    @a_2 val bingAds: Boolean? = null,
    @c_2("Facebook Pixel")
    @a_2 val facebookPixel: Boolean? = null,
    @c_2("Meta Retargeting")
    @a_2 val metaRetargeting: Boolean? = null,
    @c_2("Optin")
    @a_2 val optin: Boolean? = null,
    @c_2("Sovendus")
    @a_2 val sovendus: Boolean? = null,
    @c_2("360e-com.")
    @a_2 val threeSixtyE: Boolean? = null,
    @c_2("Agora")
    @a_2 val agora: Boolean? = null,
    @c_2("Convertiser")
    @a_2 val convertiser: Boolean? = null,
    @c_2("Google Analytics")
    @a_2 val googleAnalytics: Boolean? = null,
    @c_2("inis")
    @a_2 val inis: Boolean? = null,
    @c_2("Playlink")
    @a_2 val playlink: Boolean? = null,
    @c_2("PushPushGo")
    @a_2 val pushPushGo: Boolean? = null,
    @c_2("RTB House")
    @a_2 val rtbHouse: Boolean? = null,
    @c_2("Taboola")
    @a_2 val taboola: Boolean? = null,
    @c_2("TikTok")
    @a_2 val tikTok: Boolean? = null,
    @c_2("TradeDoubler")
    @a_2 val tradeDoubler: Boolean? = null,
    @c_2("WpAds")
    @a_2 val wpAds: Boolean? = null,
)
