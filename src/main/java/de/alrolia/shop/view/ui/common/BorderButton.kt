/*
 * Draws a clickable button as a centered row with a text label and an optional trailing icon,
 * outlined by a one-pixel-wide rounded border. The single color parameter sets the border, the
 * text and the icon tint together. The caller's modifier is extended with border, clip and
 * background before clickable is added, so the ripple stays inside the rounded corners.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.view.ui.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun BorderButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier.padding(8.dp),
    text: String,
    textStyle: TextStyle = AppTypography.typography.i,
    color: Color = colorResource(R.color.black_333333),
    backgroundColor: Color = colorResource(R.color.white),
    @DrawableRes endIconId: Int? = null,
    onClick: () -> Unit = {},
) {
    val border = BorderStroke(1.dp, color)
    val cornerRadius = 5.dp
    val shape = RoundedCornerShape(cornerRadius)
    // Border is drawn first, then clip, then background, so the background fills only the 5dp
    // rounded shape. The caller's modifier comes first, so its size and padding apply outside the
    // border.
    val borderModifier = modifier
        .border(border.width, border.brush, shape)
        .clip(shape)
        .background(backgroundColor)
    // Remembering the interaction source keeps it across recompositions; the bounded ripple stays
    // within the clipped shape.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRipple(bounded = true)
    Row(
        modifier = borderModifier
            .clickable(
                onClick = onClick,
                interactionSource = interactionSource,
                indication = indication,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Default text padding lives in textModifier, so passing another modifier drops the 8dp
        // padding.
        Text(
            modifier = textModifier,
            text = text,
            color = color,
            style = textStyle,
        )
        if (endIconId != null) {
            // Drawn only when an id is given, with 4dp of end padding keeping it off the border.
            Image(
                painter = painterResource(id = endIconId),
                modifier = Modifier.padding(end = 4.dp),
                contentDescription = "button icon",
                colorFilter = ColorFilter.tint(color),
            )
        }
    }
}
