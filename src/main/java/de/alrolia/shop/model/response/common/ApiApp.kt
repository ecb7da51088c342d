/*
 * Wraps an app's URL, variants, campaign formats and device pixel ratios as parsed from JSON. The
 * raw fields stay nullable and are exposed through getters that never return null. Each getter
 * substitutes an empty string, an empty list or a default-constructed object when the field is
 * missing.
 */
package de.alrolia.shop.model.response.common

import de.alrolia.shop.model.response.campaign.CampaignAppFormats
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Parcel
@Serializable
data class ApiApp(
    @SerialName("url")
    @field:a_2 @field:c_2("url")
    val _url: String? = null,
    @SerialName("variants")
    @field:a_2 @field:c_2("variants")
    val _variants: List<ApiTypedEntity?>? = null,
    @SerialName("formats")
    @field:a_2 @field:c_2("formats")
    private val _campaignAppFormats: CampaignAppFormats? = null,
    @SerialName("devicePixelRatios")
    @field:a_2 @field:c_2("devicePixelRatios")
    private val _devicePixelRatios: DevicePixelRatios? = null,
) {

    val url: String
        get() = _url ?: ""

    /**
     * Null entries are dropped, so a parsed list [a, null, b] reads as [a, b].
     */
    val variants: List<ApiTypedEntity>
        get() = _variants?.filterNotNull() ?: emptyList()

    val campaignAppFormats: CampaignAppFormats
        get() = _campaignAppFormats ?: CampaignAppFormats()

    /**
     * Returns the same value as campaignAppFormats; a missing field yields a new default object on
     * every read.
     */
    val campaignFormats: CampaignAppFormats
        get() = campaignAppFormats

    val devicePixelRatios: DevicePixelRatios
        get() = _devicePixelRatios ?: DevicePixelRatios()

    val medium215ImageSize: String
        get() = campaignFormats.getMedium215()

    val `15dprDevicePixelRatios`: String
        get() = devicePixelRatios.dpr15

    val `20dprDevicePixelRatio`: String
        get() = devicePixelRatios.dpr20
}
