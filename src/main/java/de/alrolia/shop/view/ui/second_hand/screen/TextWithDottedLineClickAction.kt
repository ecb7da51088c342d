/*
 * Function object that passes each invocation unchanged to the onClick callback.
 */
package de.alrolia.shop.view.ui.second_hand.screen

class TextWithDottedLineClickAction( private val onClick: () -> Unit) : () -> Unit{
    override fun invoke() {
        onClick()
    }
}
