/*
 * Closes the current screen by navigating up the back stack.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.navigation.NavController

class NavigateUpAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}
