/*
 * Flips the checked flag of the clicked brand chip and publishes a fresh Brands state holding the
 * rebuilt list.
 */
package de.alrolia.shop.onboarding_survey.ui

import de.alrolia.shop.view.ui.common.ChipWithCheckBoxModel
import kotlinx.coroutines.flow.update

internal class BrandClickAction(
    private val viewModel: OnBoardingSurveyViewModel,
) : (ChipWithCheckBoxModel) -> Unit {
    override fun invoke(chip: ChipWithCheckBoxModel) {
        viewModel.uiState.update {
            // The update lambda's own argument is unused, so the state is read from uiState.value,
            // and the cast throws ClassCastException unless the screen is Brands.
            val state = viewModel.uiState.value as OnBoardingSurveyUiState.Brands
            val newBrandsList =
                state.brands.map {
                    // Matching is by equality, so an unchecked chip becomes checked and a checked
                    // one becomes unchecked.
                    if (it == chip) {
                        it.copy(isChecked = !it.isChecked)
                    } else {
                        it
                    }
                }

            OnBoardingSurveyUiState.Brands(newBrandsList)
        }
    }
}
