/*
 * Draws a fixed-width promotional card that invites the user to sell an item and calls
 * onAlroliaItemPressed when it is tapped anywhere. A column stacks an image, a single-line
 * auto-sized title, a description with its brand word in bold, and a full-width bar holding a plus
 * icon. All of these sit over a top-to-bottom gradient with a rounded shadow. Colors and strings
 * are read from resources, so they follow whichever resource set is active.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.second_hand.sell_product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.AutoSizeText
import de.alrolia.shop.view.ui.common.FontSizeRange

@Composable
fun AlroliaItemCardView(
    onAlroliaItemPressed: () -> Unit
) {
    val gradientColorStart = colorResource(R.color.secondHand_sell_item_gradient_1)
    val gradientColorEnd = colorResource(R.color.secondHand_sell_item_gradient_2)
    val gradientBackground = listOf(gradientColorStart, gradientColorEnd)
    // Infinite coordinates in a linear gradient stand for the drawing area's edge, so this runs
    // from (width, 0) to (width, height): a straight top-to-bottom gradient.
    val gradientBrush = Brush.linearGradient(
        colors = gradientBackground,
        start = Offset(Float.POSITIVE_INFINITY, 0f),
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Companion.Start,
        modifier = Modifier.width(180.dp)
            .shadow(
                elevation = 30.dp,
                shape = RoundedCornerShape(5.dp),
                ambientColor = colorResource(R.color.main),
                spotColor = colorResource(R.color.main)
            )
            .background(brush = gradientBrush, shape = RoundedCornerShape(5.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                onClick = onAlroliaItemPressed
            )
            .padding(top = 18.dp)
    ) {
        Image(
            painter = painterResource(id = 2131231642),
            contentDescription = "",
            contentScale = ContentScale.Companion.Fit,
            modifier = Modifier.height(78.dp)
                .padding(horizontal = 8.dp)
        )
        // AutoSizeText is given a 14 to 24 sp range, one line and ellipsis overflow for the title.
        AutoSizeText(
            text = stringResource(id = R.string.alrolia_item),
            modifier = Modifier.padding(horizontal = 8.dp),
            fontSizeRange = FontSizeRange(min = (14).sp, max = (24).sp),
            style = AppTypography.typography.a.copy(color = colorResource(R.color.white), fontWeight = FontWeight.Bold),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        val boldStyle = SpanStyle(
            fontWeight = FontWeight.Bold
        )
        val boldItems = listOf(Pair("shopbrand", boldStyle))
        val text = stringResource(id = R.string.sell_a_product_on_alrolia)
        val annotatedString = buildAnnotatedString {
            append(text)
            for ((first, second) in boldItems) {
                // indexOf is case-sensitive and finds only the first match, so only that
                // occurrence is bolded; for the text "Sell on shopbrand now" it returns 8 and the
                // style covers indices 8 up to 17.
                val startIndex = text.indexOf(first)
                // The word may be missing from a translation
                if (startIndex < 0) continue
                val endIndex = startIndex + first.length
                addStyle(style = second, start = startIndex, end = endIndex)
            }
        }
        Text(
            text = annotatedString,
            modifier = Modifier.padding(horizontal = 8.dp),
            style = AppTypography.typography.i.copy(
                color = colorResource(id = R.color.white),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )

        // fillMaxWidth fixes the width to the card's, and the later size(40.dp) must stay inside
        // those constraints, so the bar ends up full width and 40 dp tall, with the icon centered
        // horizontally at its top.
        Row(
            modifier = Modifier.fillMaxWidth()
                .size(40.dp)
                .background(colorResource(R.color.main)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Companion.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_plus_white),
                contentDescription = ""
            )
        }
    }
}
