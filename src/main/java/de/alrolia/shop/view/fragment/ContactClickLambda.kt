/*
 * Error callback that opens the presenter's checkout URL externally, but only while the fragment
 * is attached to an activity; the exception is not used.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.presenter.BrandWishListPresenter
import kotlin.jvm.internal.Lambda

internal class ContactClickLambda(private val owner: ShoppingBagFragment) : Lambda<Unit>(1),
    (Exception) -> Unit {
    override fun invoke(error: Exception) {
        owner
            .run { activity }
            ?.let {
                // Throws if the presenter is null or is not a BrandWishListPresenter.
                owner.run { activityNavigator }.openExternalUrl(
                    it,
                    (owner.run { presenter }!! as BrandWishListPresenter).checkoutUrlProvider.provideUrl()
                )
            }
    }
}
