/*
 * Ends the survey by calling onCompleted on the view model and then hiding the dialog through the
 * shared visibility state.
 */
package de.alrolia.shop.onboarding_survey.ui

import androidx.compose.runtime.MutableState

internal class CompleteAction(
    private val viewModel: OnBoardingSurveyViewModel,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCompleted()
        visibleState.value = false
    }
}
