/*
 * Forwards the welcome screen's next click to the view model's onWelcomeNext.
 */
package de.alrolia.shop.onboarding_survey.ui

internal class WelcomeNextAction(
    private val viewModel: OnBoardingSurveyViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onWelcomeNext()
    }
}
