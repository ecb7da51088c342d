/*
 * Draws a centered, rounded button row in the app's main color, with white text and optional start
 * and end icons. When disabled, it fades the background and keeps the row clickable, so the ripple
 * still plays but the callback is skipped.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun MainColorButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = AppTypography.AppColors.Regular,
    isEnabled: Boolean = true,
    endIconId: Int? = null,
    startIconId: Int? = null,
    onButtonCLick: () -> Unit
) {

    // Only the background shows the disabled state; text and icons keep the same look either way.
    val backgroundColor = if (isEnabled) {
        colorResource(R.color.main)
    } else {
        colorResource(R.color.main_transparent_60)
    }

    val rippleIndication = rememberRipple(bounded = true)

    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on both inputs so the wrapper is rebuilt when the enabled state or the callback
    // changes; without the keys, a stale lambda could ignore re-enabling or call an old callback.
    val onClick = remember(isEnabled, onButtonCLick) {
        {
            if (isEnabled) {
                onButtonCLick()
            }
        }
    }

    Row(
        modifier = modifier
            .background(color = backgroundColor, RoundedCornerShape(6.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each icon is drawn only when its id is non-null, with 4.dp of padding on its outer side
        // toward the row's edge.
        startIconId?.let {
            Image(
                painter = painterResource(startIconId),
                contentDescription = "button icon",
                modifier = Modifier.padding(start = 4.dp)
            )
        }
        // The explicit 14.sp size and white color take precedence over the same values in
        // textStyle, so callers can change weight or family through the style but not size or
        // color.
        Text(
            text = text,
            modifier = textModifier.padding(horizontal = 4.dp),
            color = colorResource(id = R.color.white),
            fontSize = 14.sp,
            style = textStyle
        )
        endIconId?.let {
            Image(
                painter = painterResource(id = endIconId),
                contentDescription = "button icon", modifier = Modifier.padding(end = 4.dp)
            )
        }
    }
}
