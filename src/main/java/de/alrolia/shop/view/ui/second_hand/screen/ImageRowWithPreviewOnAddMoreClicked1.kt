/*
 * Zero-argument callback that forwards each invocation to the wrapped onAddMoreClicked function.
 */
package de.alrolia.shop.view.ui.second_hand.screen

internal class ImageRowWithPreviewOnAddMoreClicked1(private val onAddMoreClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onAddMoreClicked()
}
