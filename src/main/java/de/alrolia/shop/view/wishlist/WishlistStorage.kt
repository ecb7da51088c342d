/*
 * Holds the wishlist as a list of products in a StateFlow, newest first. Each change builds a new
 * list and replaces the value, so collectors of itemsFlow see every update.
 */
package de.alrolia.shop.view.wishlist

import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Variant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WishlistStorage {
    val _items = MutableStateFlow(emptyList<Product>())
    val itemsFlow: StateFlow<List<Product>> = _items

    fun addItem(item: Product) {
        _items.value = _items.value.toMutableList().apply {
            val newProduct = item.copy().also { product ->
                product.selectedVariants = item.selectedVariants
                product.selectedVariant = item.selectedVariant
            }
            // Inserting at index 0 keeps the most recent addition at the top of itemsFlow.
            add(0, newProduct)
        }
    }

    fun getSelectedVariantsByProductId(productId: String): ArrayList<Variant> {
        // Items of this product with no selected variant are skipped, and each matching stored
        // item adds one entry, so repeated variants stay.
        return ArrayList(_items.value.filter { it.id == productId }.mapNotNull { it.selectedVariant })
    }

    fun removeWishListItem(variantUuid: String?) {
        _items.value = _items.value.toMutableList().apply {
            // A null argument also removes every item whose selected variant, or that variant's
            // uuid, is null.
            removeIf { it.selectedVariant?.uuid == variantUuid }
        }
    }

    fun removeWishListItemById(productId: String) {
        _items.value = _items.value.toMutableList().apply {
            removeIf { it.id == productId }
        }
    }
}
