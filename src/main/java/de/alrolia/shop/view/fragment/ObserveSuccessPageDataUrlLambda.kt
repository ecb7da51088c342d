/*
 * Error callback that opens the captured share target's value as an external URL, but only while
 * the fragment has an activity; the exception is not used.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.shopping_bag.ShareTarget
import kotlin.jvm.internal.Lambda

internal class ObserveSuccessPageDataUrlLambda(private val owner: ShoppingBagFragment, private val state: ShareTarget) : Lambda<Unit>(1),
    (Exception) -> Unit {
    override fun invoke(error: Exception) {
        owner
            .activity
            ?.let {
                de.alrolia.shop.view.navigator.AlroliaActivityNavigator.openExternalUrl(it, state.value)
            }
    }
}
