/*
 * Receives size-selector results and writes them into ProductDetailsViewModel. A selected variant
 * updates the selection, may trigger the cart addition and republishes the price. A confirmed
 * variant adds to the cart, or reports default info when it is null.
 */
package de.alrolia.shop.product_details

import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.view.ui.common.InfoMessage
import app.shop.callbacks.ResultListener

class VariantSelectionListener(private val viewModel: ProductDetailsViewModel) : ResultListener<Variant> {

    override fun onVariantSelected(param: Variant?) {
        val variant = param
        if (variant != null) {
            val viewModelValid = viewModel
            viewModelValid.selectedVariant = variant
            // The cart is added to only when the size popup was opened by the cart click.
            if (viewModelValid.sizePopupEvent == "onCartClick") {
                // onCartClick event
                viewModelValid.addItemToShoppingCart()
            }

            val priceState = viewModelValid.buildPriceState(variant)

            // The price is republished only if the live data already holds a pair with a non-null
            // first element, which is kept.
            viewModelValid.productDetailsLiveData.value?.let {
                val detailsResult = it.first
                if (detailsResult != null) {
                    viewModelValid.productDetailsLiveData.value = Pair(
                        detailsResult,
                        priceState
                    )
                }
            }
            viewModelValid.updateSizeSelectorState()
        }
    }

    override fun onVariantConfirmed(param: Variant?) {
        viewModel.selectedVariant = param
        // selectedVariant is overwritten even with null before the branch runs.
        param?.let { viewModel.addItemToShoppingCart() } ?: run { viewModel.addToWishListLoadingDelegate.value = InfoMessage.DefaultInfo }
    }
}
