/*
 * Answers each invocation with the wrapped activity's default view-model factory, read fresh from
 * the activity.
 */
package de.alrolia.shop.product_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Delegate used for inline [androidx.activity.viewModels]
 */
class ProductDetailsActivitySpecialInlinedViewModelsDefault7(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * The factory is not stored here; every call goes back to the activity property.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
