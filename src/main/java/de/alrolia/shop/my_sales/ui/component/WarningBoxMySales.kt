/*
 * Draws a warning banner with a warning icon beside a sentence whose second part is bold, inside a
 * rounded 1dp outline. It takes no parameters, so all its text comes from string resources.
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun WarningBoxMySales() {
    // The first padding is applied before the border, so the outline sits 8dp in from each side.
    // The padding after the border places the content 16dp from the left edge, 8dp from the right
    // edge and 12dp from the top and bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp)
            .border(
                1.dp,
                colorResource(id = R.color.color_E19468),
                RoundedCornerShape(8.dp),
            )
            .padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Image(painter = painterResource(id = R.drawable.ic_circle_warning), contentDescription = "warning")
        val text = buildAnnotatedString {
            // The trailing space separates the plain first string from the bold second string,
            // because the two resources are joined with nothing else between them.
            append("${stringResource(id = R.string.warning_sales_box_text_first)} ")
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(id = R.string.warning_sales_box_text_second))
            }
        }

        // The text uses the small typography, recolored and fixed at 12sp. The bold span changes
        // only the font weight of its own part.
        ClickableText(
            text = text,
            style = AppTypography.smallTypography.copy(color = colorResource(id = R.color.black_333333), fontSize = 12.sp),
            onClick = {},
        )
    }
}
