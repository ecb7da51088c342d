/*
 * Opens the brands step by clearing the earlier interest choices, tracking a favoriteBrands
 * questionnaire event that lists the suggested brands as id and text pairs, and then showing a
 * Brands state built from the suggestions.
 */
package de.alrolia.shop.onboarding_survey.ui

import de.alrolia.shop.model.tracking.events.Brand2

internal class BrandsStepAction(
    private val viewModel: OnBoardingSurveyViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedInterests = emptyList()
        viewModel.trackingService.trackEvent(
            viewModel.eventFactory.createPersonalizationQuestionnaireEvent(
                page = "favoriteBrands",
                pageViewId = viewModel.pageViewId,
                brandSelection = viewModel
                    .buildSuggestions()
                    .map { Brand2(it.id, it.text) },
            ),
        )
        // buildSuggestions is called again here, and assigning value replaces whatever state was
        // shown before.
        viewModel.uiState.value = OnBoardingSurveyUiState.Brands(viewModel.buildSuggestions())
    }
}
