/*
 * Holds one product row of a sales order, with size and price as display strings.
 */
package de.alrolia.shop.my_sales.ui

data class MySalesDisplayProduct(
    val productId: String,
    val imgUrl: String,
    val brand: String,
    val name: String,
    val size: String,
    val price: String
)
