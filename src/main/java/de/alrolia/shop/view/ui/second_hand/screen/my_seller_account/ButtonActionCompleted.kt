/*
 * Zero-argument callback that forwards false to the handler it was built with.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

private class ButtonActionCompleted(private val onButtonActionCompleted: (Boolean) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onButtonActionCompleted(false)
    }

}
