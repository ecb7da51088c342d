/*
 * Supplies the second view-model store owner by forwarding to the wrapped fragment producer, so
 * the owner is that fragment.
 */
package de.alrolia.shop.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsSecondOwnerProducer(
    private val ownerProducer: ViewModelsSecondFragmentProducer
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer.invoke()
}
