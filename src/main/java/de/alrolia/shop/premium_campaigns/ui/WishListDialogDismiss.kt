/*
 * Closes the wish list dialog by resetting the shared dialog state to a null product and false.
 */
package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.runtime.MutableState
import de.alrolia.shop.model.response.product.Product
import kotlin.Pair

@Suppress("ForbiddenLambdas", "UnusedPrivateMember")
class WishListDialogDismiss(private val showWishListDialog: MutableState<Pair<Product?, Boolean>>) :
    () -> Unit {
    override fun invoke() {
        showWishListDialog.value = Pair(null, false)
    }
}
