/*
 * Supplies the view-model store owner by forwarding to the wrapped fragment producer, so the owner
 * is that fragment.
 */
package de.alrolia.shop.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(
    private val ownerProducer: ViewModelsFragmentProducer
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer.invoke()
}
