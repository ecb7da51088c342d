/*
 * Draws a dashed underline from the text layout held in a MutableState, such as one filled by
 * TextWithDottedLineLayoutSetter.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult

// Draws a dashed line along the bottom edge of the laid-out text.
class TextWithDottedLineDrawer(private val layout: MutableState<TextLayoutResult?>) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // While no layout has been stored yet, the state is null and nothing is drawn.
        layout.value?.let { textLayoutResult ->
            val width = textLayoutResult.size.width
            val height = textLayoutResult.size.height
            // The dash pattern alternates 10 px drawn and 10 px gap across the full text width. A
            // stroke width of 0f draws a hairline.
            drawScope.drawLine(
                color = Color.Black,
                start = Offset(0f, height.toFloat()),
                end = Offset(width.toFloat(), height.toFloat()),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f)),
                strokeWidth = 0f,
            )
        }
    }
}
