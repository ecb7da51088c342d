/*
 * Stateless singleton function object whose invoke has no effect when called.
 */
package de.alrolia.shop.view.ui.second_hand.screen

object TextWithDottedLineNoOp : () -> Unit{
    override fun invoke() {
    }

}
