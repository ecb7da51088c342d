/*
 * Wraps a brand chip callback in a named function class that passes each clicked chip straight
 * through.
 */
package de.alrolia.shop.onboarding_survey.ui

import de.alrolia.shop.view.ui.common.ChipWithCheckBoxModel

internal class OnBrandsClickLambda(
    private val onBrandsClick: (ChipWithCheckBoxModel) -> Unit,
) : (ChipWithCheckBoxModel) -> Unit {
    override fun invoke(chip: ChipWithCheckBoxModel) {
        onBrandsClick(chip)
    }
}
