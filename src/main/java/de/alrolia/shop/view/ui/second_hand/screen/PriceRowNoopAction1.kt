/*
 * Parameterless callback whose invoke body is empty.
 */
package de.alrolia.shop.view.ui.second_hand.screen

object PriceRowNoopAction1 : Function0<Unit> {
    override fun invoke() {
    }
}
