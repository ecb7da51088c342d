/*
 * Holds this screen's navigation flag for a just-finished product edit, false by default.
 */
package de.alrolia.shop.view.ui.second_hand.my_products

data class MyProductsFragmentArgs(
    val wasProductEdited: Boolean = false
)
