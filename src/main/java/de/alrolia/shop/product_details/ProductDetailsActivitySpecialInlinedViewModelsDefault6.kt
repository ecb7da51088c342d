/*
 * Supplies creation extras for a view model, taking them from the producer field when present and
 * from the activity's defaults otherwise.
 */
package de.alrolia.shop.product_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Delegate used for inline [androidx.activity.viewModels]
 */
class ProductDetailsActivitySpecialInlinedViewModelsDefault6(private val thisViewModels: ComponentActivity) :
    Function0<CreationExtras> {
    /**
     * This is fixed at null and cannot be reassigned, so it never contributes extras.
     */
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        // The null producer makes the safe call return null, so the activity's default creation
        // extras are what every call returns.
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
