/*
 * The states a product list screen can be in: nothing loaded yet, no products, the loaded product
 * models, or an error with text and a string resource id.
 */
package de.alrolia.shop.view.ui.second_hand.my_products

import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.SHCreateProductModel

sealed class MyProductsState {
    object Initial : MyProductsState()
    object Empty : MyProductsState()
    data class DataRetrieved(val data: List<SHCreateProductModel>) : MyProductsState()
    data class Error(val message: String = "", val messageResourceId: Int = R.string.empty_string) : MyProductsState()
}
