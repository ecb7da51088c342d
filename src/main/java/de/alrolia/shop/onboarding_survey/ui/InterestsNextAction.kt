/*
 * Forwards the interests screen's next click to the view model's onInterestsNext.
 */
package de.alrolia.shop.onboarding_survey.ui

internal class InterestsNextAction(
    private val viewModel: OnBoardingSurveyViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onInterestsNext()
    }
}
