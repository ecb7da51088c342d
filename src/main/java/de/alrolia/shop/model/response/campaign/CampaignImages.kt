/*
 * Turns the campaign's "app" teaser and "app-listing" url templates into concrete image urls.
 * Either entry may be missing from the payload, so the getters give every url method a non-null
 * ApiApp to read from.
 */
package de.alrolia.shop.model.response.campaign

import de.alrolia.shop.model.response.common.ApiApp

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import org.parceler.Parcel

@Parcel
@Serializable
data class CampaignImages(
    @a_2
    @c_2("app")
    @SerialName("app")
    private val _app: ApiApp? = null,

    @a_2
    @c_2("app-listing")
    @SerialName("app-listing")
    private val _appListing: ApiApp? = null
) {
    /**
     * A missing entry yields a new empty ApiApp on every call, and nothing is cached.
     */
    fun getApp(): ApiApp = _app ?: ApiApp()
    fun getAppListing(): ApiApp = _appListing ?: ApiApp()

    private fun get20dprDevicePixelRatioForTeaser(): String = getApp().`20dprDevicePixelRatio`

    private fun get215ImageSizeForTeaser(): String = getApp().medium215ImageSize

    fun getDpr15DevicePixelRatioForListing(): String = getAppListing().`15dprDevicePixelRatios`

    // Fills the "{format}" and "{dpr}" placeholders; a blank url is returned unchanged
    fun getImageUrl(): String {
        val teaserUrl = getApp().url
        if (teaserUrl.isNotBlank()) {
            return teaserUrl.replace("{format}", get215ImageSizeForTeaser())
                .replace("{dpr}", get20dprDevicePixelRatioForTeaser())
        }
        return teaserUrl
    }

    fun getListingImageUrl(): String {
        val url = getAppListing().url
        if (url.isNotBlank()) {
            // The listing uses no size, so "{format}" is removed instead of filled, and only the
            // pixel ratio is put in.
            return url.replace("{format}", "")
                .replace("{dpr}", getDpr15DevicePixelRatioForListing())
        }
        return url
    }
}
