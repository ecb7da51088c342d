/*
 * Brand listing screen states: loading, failed with a message resource, or loaded.
 */
package de.alrolia.shop.view.viewmodel

import de.alrolia.shop.view.ui.second_hand.screen.RadioButtonState

sealed class BrandListingState {
    /**
     * Loaded brands are grouped under a character key, alongside the current selection's name and
     * id.
     */
    data class DataRetrieved(
        val isLoading: Boolean,
        val selectedBrandName: String,
        val selectedBrandId: String,
        val listOfBrandsByCharacters: Map<Char, List<RadioButtonState>>
    ) : BrandListingState()

    object Loading : BrandListingState()

    data class Error(val messageResourceId: Int) : BrandListingState()

}
