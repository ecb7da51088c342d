/*
 * Toggles an interest chip and caps the interests step at three checked chips by disabling the
 * unchecked ones once the cap is reached.
 */
package de.alrolia.shop.onboarding_survey.ui

import de.alrolia.shop.view.ui.common.ChipWithCheckBoxModel
import kotlinx.coroutines.flow.update

internal class InterestClickAction(
    private val viewModel: OnBoardingSurveyViewModel,
) : (ChipWithCheckBoxModel) -> Unit {
    override fun invoke(chip: ChipWithCheckBoxModel) {
        viewModel.uiState.update {
            // The update lambda's own argument is unused, so the state is read from uiState.value,
            // and the cast throws ClassCastException unless the screen is Interests.
            val state = viewModel.uiState.value as OnBoardingSurveyUiState.Interests
            val newList =
                state.interests.map {
                    if (it == chip) {
                        it.copy(isChecked = !it.isChecked)
                    } else {
                        it
                    }
                }
            val checkedCount = newList.count { it.isChecked }
            // Once three interests are checked, the unchecked ones get disabled.
            val updatedList =
                if (checkedCount == 3) {
                    newList.map {
                        if (it.isChecked) {
                            it
                        } else {
                            it.copy(isEnabled = false)
                        }
                    }
                } else {
                    // With fewer than three checked, every chip is enabled again, so unchecking
                    // one of three (leaving two) frees the rest.
                    newList.map { it.copy(isEnabled = true) }
                }

            OnBoardingSurveyUiState.Interests(updatedList)
        }
    }
}
