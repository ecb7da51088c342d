/*
 * Handles a variant pick in the wish list dialog: it favorites the bound product with the
 * variant's uuid, then resets the dialog state to a null product and false.
 */
package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.runtime.MutableState
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Variant
import kotlin.Pair

@Suppress("ForbiddenLambdas", "UnusedPrivateMember")
class WishListVariantSelected(
    private val showWishListDialog: MutableState<Pair<Product?, Boolean>>,
    private val onFavoriteClicked: (product: Product, variantUuid: String) -> Unit,
    private val product: Product,
) : (Variant) -> Unit {
    override fun invoke(selectedVariant: Variant) {
        // A variant without a uuid is not favorited, but the dialog state below is still reset.
        selectedVariant.uuid?.let {
            onFavoriteClicked(product, it)
        }
        showWishListDialog.value = Pair(null, false)
    }
}
