/*
 * Turns a stored byte array back into one of the element data models. It reads a one-byte type tag
 * and hands the remaining bytes, as text, to the matching serializer through DualCustomConverter.
 */
package app.model.serialization

import de.alrolia.shop.model.converter.DualCustomConverter
import de.alrolia.shop.model.database.model.BannerDataModel as BannerElementData
import de.alrolia.shop.model.database.model.BaseElementData
import de.alrolia.shop.model.database.model.HeadlineDataModel
import de.alrolia.shop.model.database.model.NavbarDataModel
import de.alrolia.shop.model.database.model.ProductsCarouselDataModel
import de.alrolia.shop.model.database.model.ProductsTeaserDataModel
import de.alrolia.shop.model.database.model.SliderDataModel
import de.alrolia.shop.model.database.model.TeasersDataModel

object ElementDataDecoder {

    // The first byte selects the element type, the rest is the serialized payload.
    @JvmStatic
    fun decode(data: ByteArray?): BaseElementData? {
        // A null array yields an empty BaseElementData rather than null, so callers get a non-null
        // default for absent input.
        if (data == null) {
            return BaseElementData()
        }
        val identifier = data[0]
        // Kotlin's String(ByteArray) decodes as UTF-8. The payload starts at index 1, after the
        // tag byte.
        val value = String(data.copyOfRange(1, data.size))
        // The tag byte is signed, so raw values 128 to 255 arrive as negative numbers. Like any
        // tag above 6, they fall to the else branch and the method returns null.
        val dataModel = when (identifier.toInt()) {
            0 -> DualCustomConverter.decode(SliderDataModel.serializer(), value)
            1 -> DualCustomConverter.decode(HeadlineDataModel.serializer(), value)
            2 -> DualCustomConverter.decode(NavbarDataModel.serializer(), value)
            3 -> DualCustomConverter.decode(TeasersDataModel.serializer(), value)
            4 -> DualCustomConverter.decode(BannerElementData.serializer(), value)
            5 -> DualCustomConverter.decode(ProductsTeaserDataModel.serializer(), value)
            6 -> DualCustomConverter.decode(ProductsCarouselDataModel.serializer(), value)
            else -> null
        }

        return dataModel
    }
}
