/*
 * Turns a nullable image description of a url template, variants, formats and device pixel ratios
 * into non-null values, falling back to empty strings, empty lists or default objects. Image URLs
 * are built by replacing the "{format}", "{variant}" and "{dpr}" placeholders in the template. The
 * class is annotated for Gson, kotlinx serialization and Parceler. `Default$$Parcelable` reads and
 * writes the private underscore fields by name, so renaming them breaks parceling.
 */
package de.alrolia.shop.model.response.common

import de.alrolia.shop.model.response.product.Formats
import de.alrolia.shop.model.response.product.ImageVariant
import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import org.parceler.Parcel

@Parcel
@kotlinx.serialization.Serializable
data class Default(
    @a_2 @c_2("url") @SerialName("url") private val _url: String? = null,
    @a_2 @c_2("variants") @SerialName("variants") private val _variants: List<ImageVariant?>? = null,
    @a_2 @c_2("formats") @SerialName("formats") private val _formats: Formats? = null,
    @a_2 @c_2("devicePixelRatios")
    @SerialName("devicePixelRatios")
    private val _devicePixelRatios: DevicePixelRatios? = null
) : Serializable {
    val url: String
        get() {
            return _url ?: ""
        }
    val variants: List<ImageVariant>
        get() {
            // Null entries are dropped and a missing list becomes empty, so callers can index and
            // iterate without null checks.
            return _variants?.filterNotNull() ?: mutableListOf()
        }

    val formats: Formats
        get() {
            return _formats ?: Formats()
        }

    val devicePixelRatios: DevicePixelRatios
        get() {
            return _devicePixelRatios ?: DevicePixelRatios()
        }
    val mediumFormat: String
        get() = formats.medium200

    val originalFormat: String
        get() = formats.original

    val thumbFormat: String
        get() = formats.thumb75

    /**
     * Falls back to a default ImageVariant when there are no variants, so the single-image URLs
     * below still get a `{variant}` value.
     */
    private val firstVariant: ImageVariant
        get() = if (variants.isNotEmpty()) variants[0] else ImageVariant()

    /**
     * Builds one URL per variant, all with medium360 and the dpr15 ratio. A new list is created on
     * every access, and no variants gives an empty list.
     */
    val defaultImages: ArrayList<String>
        get() = ArrayList<String>().apply {
            variants.forEach {
                add(
                    url.replace("{format}", formats.medium360)
                        .replace("{variant}", it.id)
                        .replace("{dpr}", dpr15DevicePixelRatios)
                )
            }
        }

    /**
     * For example, template "x/{format}/{variant}/{dpr}" with mediumFormat "m", first variant id
     * "v" and dpr20 "d" gives "x/m/v/d". Placeholders missing from the template are ignored, and
     * an absent url yields "".
     */
    val mediumImageUrl: String
        get() = url.replace("{format}", mediumFormat)
            .replace("{variant}", firstVariant.id)
            .replace("{dpr}", dpr20DevicePixelRatios)

    val dpr20DevicePixelRatios: String
        get() = devicePixelRatios.dpr20

    val dpr15DevicePixelRatios: String
        get() = devicePixelRatios.dpr15

    val originalDevicePixelRatios: String
        get() = devicePixelRatios.original

    /**
     * Same construction as mediumImageUrl, but using thumbFormat.
     */
    val thumbImageUrl: String
        get() = url.replace("{format}", thumbFormat)
            .replace("{variant}", firstVariant.id)
            .replace("{dpr}", dpr20DevicePixelRatios)
}
