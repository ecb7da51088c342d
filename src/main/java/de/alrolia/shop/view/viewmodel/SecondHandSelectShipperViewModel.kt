/*
 * Holds the chosen shipping option in a mutable flow that starts from a default ShippingOption,
 * and exposes the same flow read-only as currentShippingOption.
 */
package de.alrolia.shop.view.viewmodel

import androidx.lifecycle.ViewModel
import de.alrolia.shop.model.interactor.SecondHandRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SecondHandSelectShipperViewModel(secondHandRepository: SecondHandRepository) : ViewModel() {

    val selectedShippingOption = MutableStateFlow(ShippingOption())

    val currentShippingOption: StateFlow<ShippingOption> = selectedShippingOption

    init {
        MutableStateFlow(ViewEvent.Close)
    }
}
