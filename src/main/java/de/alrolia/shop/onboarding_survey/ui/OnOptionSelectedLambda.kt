/*
 * Wraps an index callback and passes each selected index straight through.
 */
package de.alrolia.shop.onboarding_survey.ui

internal class OnOptionSelectedLambda(
    private val onOptionSelected: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onOptionSelected(index)
    }
}
