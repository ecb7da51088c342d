/*
 * Holds a label image as a URL template plus its variants, formats and device pixel ratios, each
 * read through getters that turn null into an empty value. originalUrl fills the template's
 * placeholders from the first variant's id and the original format and ratio.
 */
package de.alrolia.shop.model.response.product

import de.alrolia.shop.model.response.common.DevicePixelRatios
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
data class LabelImage(
    @a_2 @c_2("url") @SerialName("url") private val _url: String? = null,
    @a_2 @c_2("variants") @SerialName("variants") private val _variants: List<ImageVariant>? = null,
    @a_2 @c_2("formats") @SerialName("formats") private val _formats: VariantFormats? = null,
    @a_2 @c_2("devicePixelRatios") @SerialName("devicePixelRatios") private val _devicePixelRatios: DevicePixelRatios? = null
) : java.io.Serializable {

    val url: String
        get() = _url ?: ""

    /**
     * toList() returns a copy, so callers cannot reach the stored list through this getter.
     */
    val variants: List<ImageVariant>
        get() = _variants?.toList() ?: emptyList()

    val formats: VariantFormats
        get() = _formats ?: VariantFormats()

    val devicePixelRatios: DevicePixelRatios
        get() = _devicePixelRatios ?: DevicePixelRatios()

    /**
     * String.replace substitutes every occurrence. For example, "img/{variant}/{dpr}.{format}"
     * with first variant id "sq", original format "webp" and original ratio "2x" becomes
     * "img/sq/2x.webp".
     */
    val originalUrl: String
        get() = url
            .replace("{variant}", firstVariant)
            .replace("{format}", formats.original)
            .replace("{dpr}", devicePixelRatios.original)

    /**
     * With no variants, {variant} is replaced by an empty string.
     */
    private val firstVariant: String
        get() = if (variants.isNotEmpty()) variants[0].id else ""
}
