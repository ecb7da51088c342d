/*
 * Writes each new text layout into the given MutableState, replacing the previous one, so readers
 * draw with the latest size.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class TextWithDottedLineLayoutSetter(private val layout: MutableState<TextLayoutResult?>) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        layout.value = textLayoutResult
    }
}
