/*
 * Two composable button wrappers apply the app's resource colors and a fixed height around
 * Material buttons, while the caller supplies the click handler and the row content. The primary
 * variant is a filled button whose corners are rounded by clipping. The secondary variant is an
 * outlined button with a dark one-dp border on a white background. Neither keeps state, so
 * enabled, colors and content all come in through parameters on each recomposition.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R

/**
 * Sizes arrive as plain floats and become dp, so cornerRadius 10f gives 10.dp corners and
 * buttonHeight 48f gives a 48.dp height. The rounding comes from clip on the modifier, and the
 * Button's own shape parameter is left at its default.
 */
@Composable
fun AlroliaPrimaryButton(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    cornerRadius: Float = 10f,
    buttonHeight: Float = 48f,
    enabled: Boolean = true,
    backgroundColor: Color = colorResource(id = R.color.main),
    disabledBackgroundColor: Color = colorResource(id = R.color.main_transparent_60),
    elevation: Dp = 2.dp,
    border: BorderStroke? = null,
    content: @Composable RowScope.() -> Unit
) {
    // When enabled is false, the disabledBackgroundColor is drawn, which defaults to the
    // sixty-percent transparent main color.
    Button(
        onClick = onButtonClick,
        modifier = modifier
            .height(buttonHeight.dp)
            .clip(shape = RoundedCornerShape(cornerRadius.dp)),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = elevation),
        border = border,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor
        ),
        content = content
    )
}

/**
 * Unlike the primary button, shape and border are handed straight to OutlinedButton, and no
 * elevation is set.
 */
@Composable
fun AlroliaSecondaryButton(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    enabled: Boolean = true,
    buttonHeight: Float = 48f,
    shape: Shape = RoundedCornerShape(10.dp),
    border: BorderStroke = BorderStroke(1.dp, colorResource(id = R.color.black_333333)),
    backgroundColor: Color = colorResource(id = R.color.white),
    disabledBackgroundColor: Color = colorResource(id = R.color.color_white_60_transparent),
    content: @Composable RowScope.() -> Unit
) {
    // The local val shadows the parameter, so the height is appended after whatever modifiers the
    // caller passed in.
    val modifier = modifier
        .height(buttonHeight.dp)
    OutlinedButton(
        onClick = onButtonClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        border = border,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor
        ),
        content = content
    )
}
