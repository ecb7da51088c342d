/*
 * Selects a kids option by list index in the family step as a single-choice toggle and keeps the
 * age options unchanged.
 */
package de.alrolia.shop.onboarding_survey.ui

import kotlinx.coroutines.flow.update

internal class FamilyOptionSelectedAction(
    private val viewModel: OnBoardingSurveyViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.uiState.update { current ->
            val state = current as OnBoardingSurveyUiState.Family
            val newOptions =
                state.kidsOptions.mapIndexed { currentIndex, option ->
                    if (currentIndex == index) {
                        // With three unselected options, index 1 gives false, true, false, and
                        // choosing 1 again gives all false, while an index outside the list just
                        // clears every option.
                        option.copy(isSelected = !option.isSelected)
                    } else {
                        option.copy(isSelected = false)
                    }
                }

            OnBoardingSurveyUiState.Family(newOptions, state.ageOptions)
        }
    }
}
