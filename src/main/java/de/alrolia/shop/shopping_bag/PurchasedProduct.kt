/*
 * Holds one bought product line, with its quantity and both prices, as listed in a PurchaseOrder.
 */
package de.alrolia.shop.shopping_bag

data class PurchasedProduct(
    val productId: String,
    val name: String,
    val size: String,
    val quantity: Int,
    val retailPrice: Double,
    val salePrice: Double,
)
