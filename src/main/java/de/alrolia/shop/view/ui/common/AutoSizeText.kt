/*
 * Fits a text to its bounds by relayout. Each layout that overflows lowers the remembered size by
 * one step, which recomposes and lays the text out again. The text stays invisible until a layout
 * fits or the next step would drop below the minimum.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * A text that starts at the largest size of fontSizeRange and shrinks by its step until it fits
 * (or the smallest size is reached). It is drawn only once its size is settled.
 */
@Composable
fun AutoSizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // Keyed on text and range, so a change to either restarts the search from max and hides the
    // text again.
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
        onTextLayout = { result ->
            val smaller = fontSize.value - fontSizeRange.step.value
            if (result.hasVisualOverflow && smaller >= fontSizeRange.min.value) {
                // Example: max 20, step 2, min 13. Overflow at 20 gives 18, then 16, then 14. At
                // 14 the next size, 12, is below 13, so 14 is drawn even if it overflows.
                fontSize = smaller.sp
            } else {
                readyToDraw = true
            }
        },
    )
}
