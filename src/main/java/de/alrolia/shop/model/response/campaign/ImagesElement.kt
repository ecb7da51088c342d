/*
 * Models a campaign's images field, which JSON may supply either as an array of Image objects or
 * as a CampaignImages object. The custom serializer tries the array form first and falls back to
 * the object form. The @Parcel annotation lets the result be carried in Android parcels.
 */
package de.alrolia.shop.model.response.campaign

import de.alrolia.shop.model.converter.DualCustomConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import org.parceler.Parcel

@Serializable(with = ImagesElement.Companion::class)
@Parcel
class ImagesElement(
    private val _imageList: List<Image?>? = null,
    val oldTeaserImages: CampaignImages? = null
) {
    /**
     * Null entries are dropped, and a missing list reads as empty.
     */
    val imageList: List<Image> get() = _imageList?.filterNotNull() ?: emptyList()

    @Serializer(forClass = ImagesElement::class)
    companion object : KSerializer<ImagesElement> {

        override fun deserialize(decoder: Decoder): ImagesElement {
            // The decoder must be JSON because the same raw element may be decoded twice, with two
            // different serializers.
            val jsonDecoder: JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")
            val jsonElement: JsonElement = jsonDecoder.decodeJsonElement()
            var oldTeaserImages: CampaignImages? = null
            return try {
                // A SerializationException here, for example when the element is an object, sends
                // decoding to the fallback. An error in the fallback itself propagates.
                ImagesElement(DualCustomConverter.kotlinxJson.decodeFromJsonElement(ListSerializer(Image.serializer()), jsonElement))
            } catch (e: SerializationException) {
                // Not a list: fall back to the legacy teaser images object
                oldTeaserImages = DualCustomConverter.kotlinxJson.decodeFromJsonElement(CampaignImages.serializer(), jsonElement)
                // In the fallback case imageList is empty and only oldTeaserImages carries data.
                ImagesElement(emptyList(), oldTeaserImages)
            }
        }
    }
}
