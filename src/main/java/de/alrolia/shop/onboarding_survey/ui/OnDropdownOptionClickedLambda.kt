/*
 * Wraps a dropdown option callback in a named function class that passes each clicked option
 * through unchanged.
 */
package de.alrolia.shop.onboarding_survey.ui

import de.alrolia.shop.view.ui.common.DropdownMenuOptionModel

internal class OnDropdownOptionClickedLambda(
    private val onDropdownOptionClicked: (DropdownMenuOptionModel) -> Unit,
) : (DropdownMenuOptionModel) -> Unit {
    override fun invoke(option: DropdownMenuOptionModel) {
        onDropdownOptionClicked(option)
    }
}
