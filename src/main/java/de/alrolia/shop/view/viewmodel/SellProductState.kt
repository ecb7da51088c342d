/*
 * Tracks selling a product as idle, loading, failed with an Int message id, or loaded with product
 * and user data.
 */
package de.alrolia.shop.view.viewmodel

import de.alrolia.shop.api.body.SecondHandUserDataModel
import de.alrolia.shop.model.response.product.SHCreateProductModel

sealed class SellProductState {
    object SellIdleState: SellProductState()
    object SellLoading : SellProductState()
    data class Error(val errorMessageId: Int) : SellProductState()
    /**
     * Bundles the product and user data with a flag for preview mode and the chosen shipping
     * option.
     */
    data class UserDataLoaded(
        val productData: SHCreateProductModel,
        val userInfo: SecondHandUserDataModel,
        val isPreview: Boolean,
        val selectedShippingOption: ShippingOption
    ) : SellProductState()
}
