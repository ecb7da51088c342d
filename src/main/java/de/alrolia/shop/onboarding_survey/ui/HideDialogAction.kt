/*
 * Closes the dialog by clearing the shared visibility state, without telling the view model.
 */
package de.alrolia.shop.onboarding_survey.ui

import androidx.compose.runtime.MutableState

internal class HideDialogAction(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
