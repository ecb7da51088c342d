/*
 * Navigates from the resell products screen to the color picker dialog through a fixed navigation
 * action with no arguments.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import de.alrolia.shop.R

internal class OpenPickColorAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_secondHandResellProductsFragment_to_pickColorDialog))
    }
}
