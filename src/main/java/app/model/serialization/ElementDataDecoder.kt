package app.model.serialization

import de.alrolia.shop.model.converter.DualCustomConverter
import de.alrolia.shop.model.database.model.BannerDataModel
import de.alrolia.shop.model.database.model.BaseElementData
import de.alrolia.shop.model.database.model.HeadlineDataModel
import de.alrolia.shop.model.database.model.NavbarDataModel
import de.alrolia.shop.model.database.model.ProductsCarouselDataModel
import de.alrolia.shop.model.database.model.ProductsTeaserDataModel
import de.alrolia.shop.model.database.model.SliderDataModel
import de.alrolia.shop.model.database.model.TeasersDataModel

/**
 * Reads a start page element's data column as StartPageElementDaoImpl writes it: one type tag byte
 * (0 slider ... 6 products carousel), then the DualCustomConverter JSON of that type. Null or an
 * unknown tag gives null.
 */
class ElementDataDecoder {
    fun decode(blob: ByteArray?): BaseElementData? {
        if (blob == null || blob.isEmpty()) return null
        val json = String(blob, 1, blob.size - 1, Charsets.UTF_8)
        return when (blob[0].toInt()) {
            0 -> DualCustomConverter.decode(SliderDataModel.serializer(), json)
            1 -> DualCustomConverter.decode(HeadlineDataModel.serializer(), json)
            2 -> DualCustomConverter.decode(NavbarDataModel.serializer(), json)
            3 -> DualCustomConverter.decode(TeasersDataModel.serializer(), json)
            4 -> DualCustomConverter.decode(BannerDataModel.serializer(), json)
            5 -> DualCustomConverter.decode(ProductsTeaserDataModel.serializer(), json)
            6 -> DualCustomConverter.decode(ProductsCarouselDataModel.serializer(), json)
            else -> null
        }
    }
}
