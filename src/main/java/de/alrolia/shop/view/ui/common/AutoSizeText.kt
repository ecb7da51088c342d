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
 * Text that starts at the largest size of [fontSizeRange] and shrinks by its step until it fits its
 * lines, but not below the smallest size. Nothing is drawn until the size is settled.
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
    var fontSizeValue by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max.value) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSizeValue.sp,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        softWrap = maxLines != 1,
        style = style,
        onTextLayout = { result ->
            if (result.didOverflowHeight || result.didOverflowWidth) {
                val next = fontSizeValue - fontSizeRange.step.value
                if (next >= fontSizeRange.min.value) {
                    fontSizeValue = next
                } else {
                    fontSizeValue = fontSizeRange.min.value
                    readyToDraw = true
                }
            } else {
                readyToDraw = true
            }
        },
    )
}
