/*
 * Returns the wrapped activity's view-model store when invoked, so view models are looked up in
 * that activity's store.
 */
package de.alrolia.shop.product_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Delegate used for inline [androidx.activity.viewModels]
 */
class ProductDetailsActivitySpecialInlinedViewModelsDefault2(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelStore> {
    /**
     * Nothing is held here; each call reads the store from the activity.
     */
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
