/*
 * Holds an icon id and text so that calling the object from composable code draws
 * RowWithImageAndText.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.runtime.Composable

internal class RowWithImageAndTextLambda(
    private val iconId: Int,
    private val changed: Int,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        RowWithImageAndText(iconId, text)
    }
}
