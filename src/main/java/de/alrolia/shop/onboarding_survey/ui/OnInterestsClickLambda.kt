/*
 * Wraps an interest chip callback in a named function class and forwards every clicked chip to it
 * unchanged.
 */
package de.alrolia.shop.onboarding_survey.ui

import de.alrolia.shop.view.ui.common.ChipWithCheckBoxModel

internal class OnInterestsClickLambda(
    private val onInterestsClick: (ChipWithCheckBoxModel) -> Unit,
) : (ChipWithCheckBoxModel) -> Unit {
    override fun invoke(chip: ChipWithCheckBoxModel) {
        onInterestsClick(chip)
    }
}
