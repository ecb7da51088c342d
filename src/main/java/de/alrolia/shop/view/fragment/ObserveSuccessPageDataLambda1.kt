/*
 * Shows the status overlay only when validation is Invalid and the current success page data is
 * not a valid new-checkout success model. Every other state, including null, hides it.
 */
package de.alrolia.shop.view.fragment

import android.view.View.GONE
import android.view.View.VISIBLE
import de.alrolia.shop.shopping_bag.CheckoutPageModel
import de.alrolia.shop.shopping_bag.ValidationState
import kotlin.jvm.internal.Lambda

internal class ObserveSuccessPageDataLambda1(private val owner: ShoppingBagFragment) : Lambda<Unit>(1),
    (ValidationState?) -> Unit {
    override fun invoke(state: ValidationState?) {
        if (state is ValidationState.Invalid)
            if (owner.shoppingBagViewModel.successPageData.value is CheckoutPageModel.NewCheckoutValidSuccessPageModel) {
                owner.binding.statusHolder.overlay.visibility = GONE
            } else {
                owner.binding.statusHolder.overlay.visibility = VISIBLE
            }
        else
            owner.binding.statusHolder.overlay.visibility = GONE
    }
}
