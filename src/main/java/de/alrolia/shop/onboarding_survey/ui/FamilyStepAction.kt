/*
 * Opens the family step by dropping earlier brand choices, tracking a family questionnaire event,
 * and showing a Family state built from the view model's categories.
 */
package de.alrolia.shop.onboarding_survey.ui

internal class FamilyStepAction(
    private val viewModel: OnBoardingSurveyViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedBrands = emptyList()
        viewModel.trackingService.trackEvent(
            viewModel.eventFactory.createPersonalizationQuestionnaireEvent(
                page = "family",
                pageViewId = viewModel.pageViewId,
            ),
        )
        val familyOptions = viewModel.categories
        viewModel.uiState.value = OnBoardingSurveyUiState.Family(familyOptions.surveyOptions, familyOptions.ageRanges)
    }
}
