/*
 * Draws a filled circle with a 32dp radius, centered in the drawing area, with a 2dp ring over it.
 */
package de.alrolia.shop.view.ui.second_hand

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

private class SellerPlaceholderImageCanvas(
    private val backgroundColor: Color,
    private val borderColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(density: DrawScope) {
        with(density) {
            // The fill uses a fixed radius, but the ring takes the default of half the smaller
            // side, so the two meet only when that side is 64dp.
            drawCircle(
                color = backgroundColor,
                radius = 32.dp.toPx(),
            )
            // Border ring using the default radius
            drawCircle(
                color = borderColor,
                style = Stroke(width = 2.dp.toPx()),
            )
        }
    }
}
