/*
 * Holds the product image data as one optional Default and exposes its fields through getters that
 * fall back to an empty Default() when none was parsed. The companion object is the class's own
 * serializer: it writes the single field at index 0 and reads two JSON shapes. One shape nests the
 * image data under "default"; the other puts url, variants, formats and devicePixelRatios at the
 * top level and packs them into a Default. Either way, callers read the same getters.
 */
package de.alrolia.shop.model.response.product

import de.alrolia.shop.model.response.common.Default
import de.alrolia.shop.model.response.common.DevicePixelRatios
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.JsonDecoder
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.builtins.nullable
import org.parceler.Parcel

@Serializable(with = Images.Companion::class)
@Parcel
data class Images(
    @a_2 @c_2(DEFAULT) @SerialName(DEFAULT) private val _imageDefault: Default? = null
) : java.io.Serializable {

    /**
     * When _imageDefault is null, each read builds a new Default(). The getters below therefore
     * get a non-null object, but nothing written to that instance is kept between reads.
     */
    val imageDefault: Default get() = _imageDefault ?: Default()

    /**
     * Alias for imageDefault, so both names return the same fallback behaviour.
     */
    val default: Default get() = imageDefault

    val defaultImages: ArrayList<String> get() = imageDefault.defaultImages

    val defaultThumbFormat: String get() = imageDefault.thumbFormat

    val defaultMediumFormat: String get() = imageDefault.mediumFormat

    val defaultOriginalFormat: String get() = imageDefault.originalFormat

    val thumbImageUrl: String get() = imageDefault.thumbImageUrl

    val mediumImageUrl: String get() = imageDefault.mediumImageUrl

    val dpr15DevicePixelRatios: String get() = imageDefault.dpr15DevicePixelRatios

    val dpr20DevicePixelRatios: String get() = imageDefault.dpr20DevicePixelRatios

    val originalDevicePixelRatios: String get() = imageDefault.originalDevicePixelRatios

    companion object : KSerializer<Images> {

        private const val DEFAULT = "default"
        private const val URL = "url"
        private const val VARIANTS = "variants"
        private const val FORMATS = "formats"
        private const val DEVICE_PIXEL_RATIOS = "devicePixelRatios"

        /**
         * Declares one optional, nullable element named DEFAULT at index 0. write$Self encodes at
         * that same index, so the two must stay in step.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("de.alrolia.shop.model.response.product.Images") {
                element<Default?>(DEFAULT, isOptional = true)
            }

        /**
         * Opens a structure for the descriptor, writes the field through write$Self, then closes
         * it.
         */
        override fun serialize(encoder: Encoder, value: Images) {
            val compositeOutput = encoder.beginStructure(descriptor)
            value.`write$Self`(compositeOutput, descriptor)
            compositeOutput.endStructure(descriptor)
        }

        @JvmStatic
        fun Images.`write$Self`(output: CompositeEncoder, descriptor: SerialDescriptor) {
            // A null default is written only when output.shouldEncodeElementDefault(descriptor, 0) holds; otherwise the field
            // is left out.
            if (output.shouldEncodeElementDefault(descriptor, 0) || _imageDefault != null) {
                output.encodeNullableSerializableElement(descriptor, 0, Default.serializer(), _imageDefault)
            }
        }

        /**
         * Works only with a JsonDecoder whose current element is a JSON object; any other decoder
         * or element raises SerializationException.
         */
        override fun deserialize(decoder: Decoder): Images {
            val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")
            val jsonObject = jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException("Expected JsonObject")

            // The "default" key wins whenever it is present, even as JSON null, and then the
            // top-level keys are ignored. For example, {"default": null, "url": "a"} yields Images
            // with a null _imageDefault, so imageDefault falls back to Default().
            if (jsonObject.containsKey(DEFAULT)) {
                val defaultImages = jsonObject[DEFAULT]?.let { jsonDecoder.json.decodeFromJsonElement(Default.serializer().nullable, it) }
                return Images(_imageDefault = defaultImages)
            }

            // Without a "default" object the image fields are read from the top level.
            val url = jsonObject[URL]?.let { it.jsonPrimitive.contentOrNull } ?: ""
            // Absent variants, formats or devicePixelRatios keys leave these values null. The url
            // above becomes "" when its key is missing or holds JSON null.
            val variants: List<ImageVariant>? =
                jsonObject[VARIANTS]?.let { jsonDecoder.json.decodeFromJsonElement(kotlinx.serialization.builtins.ListSerializer(ImageVariant.serializer()), it) }
            val formats = jsonObject[FORMATS]?.let { jsonDecoder.json.decodeFromJsonElement(Formats.serializer(), it) }
            val devicePixelRatios =
                jsonObject[DEVICE_PIXEL_RATIOS]?.let { jsonDecoder.json.decodeFromJsonElement(DevicePixelRatios.serializer(), it) }

            // Wraps the flat fields in a Default, so a flat payload ends up with the same shape as
            // the nested "default" form.
            val default = Default(
                _url = url,
                _variants = variants,
                _formats = formats,
                _devicePixelRatios = devicePixelRatios
            )

            return Images(_imageDefault = default)
        }
    }
}
