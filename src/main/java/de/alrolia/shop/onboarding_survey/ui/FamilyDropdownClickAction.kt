/*
 * Handles a tap on an age dropdown option in the family step as a single-choice toggle and leaves
 * the kids options as they are.
 */
package de.alrolia.shop.onboarding_survey.ui

import de.alrolia.shop.view.ui.common.DropdownMenuOptionModel
import kotlinx.coroutines.flow.update

internal class FamilyDropdownClickAction(
    private val viewModel: OnBoardingSurveyViewModel,
) : (DropdownMenuOptionModel) -> Unit {
    override fun invoke(option: DropdownMenuOptionModel) {
        // This uses the lambda's current argument, and a state other than Family throws
        // ClassCastException.
        viewModel.uiState.update { current ->
            val state = current as OnBoardingSurveyUiState.Family
            val newOptions =
                state.ageOptions.map {
                    // The tapped option flips and all others are cleared, so at most one stays
                    // selected, and a second tap on it leaves none selected.
                    if (it == option) {
                        it.copy(isSelected = !it.isSelected)
                    } else {
                        it.copy(isSelected = false)
                    }
                }

            OnBoardingSurveyUiState.Family(state.kidsOptions, newOptions)
        }
    }
}
