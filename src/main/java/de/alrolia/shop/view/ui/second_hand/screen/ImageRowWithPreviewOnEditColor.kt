/*
 * Calls onEditColorClicked when it is set; if it is null, invoking this does nothing.
 */
package de.alrolia.shop.view.ui.second_hand.screen

internal class ImageRowWithPreviewOnEditColor(private val onEditColorClicked: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onEditColorClicked?.invoke()
    }
}
