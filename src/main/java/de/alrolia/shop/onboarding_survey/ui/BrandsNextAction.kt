/*
 * Forwards the brands screen's next click to the view model's onBrandsNext.
 */
package de.alrolia.shop.onboarding_survey.ui

internal class BrandsNextAction(
    private val viewModel: OnBoardingSurveyViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onBrandsNext()
    }
}
