package de.alrolia.shop.view.fragment

import de.alrolia.shop.R
import de.alrolia.shop.common.openCustomTab
import de.alrolia.shop.common.sendEmail
import de.alrolia.shop.shopping_bag.ShareTarget
import kotlin.jvm.internal.Lambda

internal class ObserveSuccessPageDataLambda3(private val owner: ShoppingBagFragment) : Lambda<Unit>(1),
    (ShareTarget?) -> Unit {
    override fun invoke(state: ShareTarget?) {
        // Email opens a mail to the contact address. URL opens a custom tab, and if that fails to
        // load the URL is opened externally. Null does nothing.
        when (state) {
            is ShareTarget.EmailTarget -> sendEmail(owner.requireContext(), owner.getString(R.string.contact_email))
            is ShareTarget.UrlTarget -> openCustomTab(
                context = owner.requireContext(),
                uriPath = state.value,
                makeNewClient = false,
                onLoadError = ObserveSuccessPageDataUrlLambda(owner, state),
                sharedPreferences = owner.sharedPreferences,
                deviceTokenManager = owner.deviceTokenManager
            )
            else -> {}
        }
    }
}
