/*
 * Parameterless callback that does nothing when invoked.
 */
package de.alrolia.shop.view.ui.second_hand.screen

object PriceRowNoopAction3 : Function0<Unit> {
    override fun invoke() {
    }
}
