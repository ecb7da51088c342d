/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call resolves the owner, and
 * the Lazy keeps that owner for later calls.
 */
package de.alrolia.shop.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsSecondStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
