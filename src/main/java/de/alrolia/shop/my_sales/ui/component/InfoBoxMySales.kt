/*
 * Shows a bordered information row with a tinted icon and a sentence whose trailing, underlined
 * phrase calls onOpenDetails when tapped. The sentence is built as an annotated string in which
 * only the action phrase carries a string annotation under a local tag. The click handler looks up
 * annotations at the tapped character offset and calls back only when that tag is found, so taps
 * on the rest of the sentence do nothing.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun InfoBoxMySales(
    onOpenDetails: () -> Unit,
) {
    // Modifier order matters here: an 8 dp outer margin is applied first, then the rounded border,
    // then the inner padding, so the border sits between the two gaps.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp)
            .border(1.dp, colorResource(R.color.black_333333), RoundedCornerShape(8.dp))
            .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.info_gray_italic_icon),
            contentDescription = "info",
            colorFilter = ColorFilter.tint(colorResource(R.color.black_333333))
        )
        // The tag only has to match between pushStringAnnotation and the check in onClick; it is
        // never displayed.
        val tagOpenDetails = "OpenDetails"
        val annotatedString = buildAnnotatedString {
            // The trailing space separates the sentence from the underlined action phrase.
            append(stringResource(R.string.multiple_product_info_text) + " ")
            withStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.Underline
                )
            ) {
                // The annotation is closed when withStyle pops its underline style, so its range
                // covers exactly the appended action text. Its value repeats that text, but only
                // the tag is checked on click.
                pushStringAnnotation(
                    tag = tagOpenDetails,
                    annotation = stringResource(R.string.multiple_product_info_action_text),
                )
                append(stringResource(R.string.multiple_product_info_action_text))
            }
        }
        ClickableText(
            text = annotatedString,
            style = AppTypography.b.copy(
                color = colorResource(R.color.black_333333),
                fontSize = 12.sp
            ),
            onClick = { offset ->
                annotatedString.getStringAnnotations(offset, offset).firstOrNull()
                    ?.let { annotation ->
                        if (annotation.tag == tagOpenDetails) {
                            onOpenDetails()
                        }
                    }
            },
        )
    }
}
