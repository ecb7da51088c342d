/*
 * Models the onboarding survey screen as a closed set of states: an empty initial state, interest
 * and brand steps that each hold a list of chip models, and a family step that holds kids options
 * and age options.
 */
package de.alrolia.shop.onboarding_survey.ui

import de.alrolia.shop.view.ui.common.ChipWithCheckBoxModel
import de.alrolia.shop.view.ui.common.DropdownMenuOptionModel
import de.alrolia.shop.view.ui.common.SegmentedButtonsOptionModel

sealed class OnBoardingSurveyUiState {

    object Initial : OnBoardingSurveyUiState()

    data class Interests(
        val interests: List<ChipWithCheckBoxModel>
    ) : OnBoardingSurveyUiState()

    data class Brands(
        val brands: List<ChipWithCheckBoxModel>
    ) : OnBoardingSurveyUiState()

    data class Family(
        val kidsOptions: List<SegmentedButtonsOptionModel>,
        val ageOptions: List<DropdownMenuOptionModel>
    ) : OnBoardingSurveyUiState()
}
