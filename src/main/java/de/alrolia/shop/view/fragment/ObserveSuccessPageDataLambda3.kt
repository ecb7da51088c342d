/*
 * Acts on the share target picked on the success page. An email target calls sendEmail with the
 * contact address. A URL target opens the URL in a custom tab without a back arrow, with a
 * reporter that opens the same URL externally. Null or any other value does nothing.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.R
import de.alrolia.shop.common.openCustomTab
import de.alrolia.shop.common.sendEmail
import de.alrolia.shop.shopping_bag.ShareTarget
import kotlin.jvm.internal.Lambda

internal class ObserveSuccessPageDataLambda3(private val owner: ShoppingBagFragment) : Lambda<Unit>(1),
    (ShareTarget?) -> Unit {
    override fun invoke(state: ShareTarget?) {
        when (state) {
            is ShareTarget.EmailTarget -> owner.requireContext().sendEmail(owner.getString(R.string.contact_email))
            is ShareTarget.UrlTarget -> owner.requireContext().openCustomTab(
                url = state.value,
                showBackArrow = false,
                reporter = ObserveSuccessPageDataUrlLambda(owner, state),
                appPreferences = owner.sharedPreferences,
                deviceTokenStore = owner.deviceTokenManager
            )
            else -> {}
        }
    }
}
