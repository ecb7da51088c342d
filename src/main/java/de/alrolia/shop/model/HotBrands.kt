/*
 * Holds featured brands in four lists keyed by language code, each entry pairing an item id and
 * type with a photo URL. toRealBrand turns an entry into the response Brand model.
 */
package de.alrolia.shop.model

import androidx.annotation.Keep

@Keep
data class HotBrands(
    val data: Data
) {
    @Keep
    data class Data(
        val de: List<Brand> = ArrayList(),
        val fr: List<Brand> = ArrayList(),
        val nl: List<Brand> = ArrayList(),
        val pl: List<Brand> = ArrayList()
    ) {
        @Keep
        data class Brand(
            val item: Item,
            val photoURL: String
        ) {
            @Keep
            data class Item(
                val id: String,
                val type: String
            )

            /**
             * Uses the item id as both name and id, ignores item.type, and always marks the brand
             * as not upcoming.
             */
            fun toRealBrand(): de.alrolia.shop.model.response.brand.Brand =
                de.alrolia.shop.model.response.brand.Brand().apply {
                    name = item.id
                    id = item.id
                    imageUrl = photoURL
                    isUpcoming = false
                }
        }
    }
}
