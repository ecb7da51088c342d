/*
 * Chooses the factory for a second view model. The lazily resolved owner's default factory is
 * preferred; when the owner does not offer one, the given fragment's default factory is used.
 */
package de.alrolia.shop.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsSecondFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
