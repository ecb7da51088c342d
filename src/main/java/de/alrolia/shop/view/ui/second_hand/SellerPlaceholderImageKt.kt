/*
 * Draws a round seller avatar: a 72dp circle in one of eight colour resources, outlined in a
 * matching border shade, with the given letter in white on top. The colour comes from the letter's
 * position in the alphabet, so a letter always maps to the same colour.
 */
package de.alrolia.shop.view.ui.second_hand

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun SellerPlaceholderImage(
    firstLetter: String,
) {
    val colors = "abcdefghijklmnopqrstuvwxyz"
    // indexOf searches for the whole string, ignoring case, so a character outside a–z gives -1
    // and an empty string gives 0; both land in the first bucket.
    val colorIndex = colors.indexOf(firstLetter, ignoreCase = true)

    // Each three letters share a colour: "M" has index 12, fails < 12, passes < 15 and gets
    // color_5, while indexes 21 to 25 (v to z) reach the else branch.
    val backgroundColor = when {
        colorIndex < 3 -> R.color.secondhand_review_color_1
        colorIndex < 6 -> R.color.secondhand_review_color_2
        colorIndex < 9 -> R.color.secondhand_review_color_4
        colorIndex < 12 -> R.color.secondhand_review_color_3
        colorIndex < 15 -> R.color.secondhand_review_color_5
        colorIndex < 18 -> R.color.secondhand_review_color_6
        colorIndex < 21 -> R.color.secondhand_review_color_7
        else -> R.color.secondhand_review_color_8
    }

    // Uses the same thresholds as the fill, so each fill gets its own border shade.
    val backgroundColorBorder = when {
        colorIndex < 3 -> R.color.secondhand_review_color_1_border
        colorIndex < 6 -> R.color.secondhand_review_color_2_border
        colorIndex < 9 -> R.color.secondhand_review_color_4_border
        colorIndex < 12 -> R.color.secondhand_review_color_3_border
        colorIndex < 15 -> R.color.secondhand_review_color_5_border
        colorIndex < 18 -> R.color.secondhand_review_color_6_border
        colorIndex < 21 -> R.color.secondhand_review_color_7_border
        else -> R.color.secondhand_review_color_8_border
    }

    Box(modifier = Modifier) {
        val background = colorResource(id = backgroundColor)
        val backgroundBorder = colorResource(id = backgroundColorBorder)
        // Keyed on both resolved colours, so the draw lambda is rebuilt only when one of them
        // changes.
        val onDraw = remember<DrawScope.() -> Unit>(background, backgroundBorder) {
            {
                // Filled circle with a thin border in the matching shade
                drawCircle(color = background)
                drawCircle(color = backgroundBorder, style = Stroke(width = 1.dp.toPx()))
            }
        }
        Canvas(
            modifier = Modifier
                .size(72.dp)
                .align(Alignment.Center),
            onDraw = onDraw,
        )
        // Composed after the Canvas, so the letter is drawn over the circle.
        Text(
            text = firstLetter,
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(id = R.color.white),
            style = AppTypography.avatarLetter,
        )
    }
}
