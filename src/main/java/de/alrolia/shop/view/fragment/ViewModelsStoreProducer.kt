/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call resolves the owner, and
 * the Lazy reuses it for every later call.
 */
package de.alrolia.shop.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
