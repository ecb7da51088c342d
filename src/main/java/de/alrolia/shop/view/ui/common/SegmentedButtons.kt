/*
 * Draws a row of outlined buttons that looks like one segmented control, with one button per
 * option model. Each model supplies its label, as a string resource or plain text, and whether it
 * is selected. Taps are only reported through onOptionSelected with the option index, so the
 * caller must update the models for the highlight to move. Neighbouring buttons overlap by their
 * 1dp border, so each pair shares a single divider line.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun SegmentedButtons(
    modifier: Modifier = Modifier,
    options: List<SegmentedButtonsOptionModel>,
    equalWeight: Boolean = true,
    onOptionSelected: (index: Int) -> Unit
) {
    // IntrinsicSize.Min lets every button's fillMaxHeight reach the height of the tallest one, so
    // labels of different lengths keep equal heights.
    Row(modifier = modifier.height(IntrinsicSize.Min), verticalAlignment = Alignment.CenterVertically) {
        options.forEachIndexed { index, option ->
            val lastItem = index == options.size - 1
            val isSelected = option.isSelected
            // A non-null string resource takes precedence over the plain text.
            val buttonText = option.stringRes?.run { stringResource(this) } ?: option.text
            val cornerRadius = 4.dp

            // Shifting the button at index n left by n dp lays each 1dp border over the previous
            // one; for example, index 2 moves by -2dp. The selected button gets zIndex 1, so its
            // main-coloured border is drawn on top of the grey borders it overlaps.
            val offsetModifier = if (index == 0) Modifier.zIndex(if (isSelected) 1f else 0f) else Modifier.offset(x = (-1 * index).dp).zIndex(if (isSelected) 1f else 0f)
            // When equalWeight is false, only the last button takes weight 1f and stretches over
            // the remaining width. When it is true, no button gets a weight and each one sizes to
            // its content.
            val weightModifier = if (!equalWeight && lastItem) {
                Modifier.weight(1f)
            } else {
                Modifier
            }
            val backgroundColor = if (isSelected) {
                colorResource(R.color.main_selected_background)
            } else {
                colorResource(R.color.white)
            }
            val localModifier = Modifier.fillMaxHeight().then(offsetModifier).then(weightModifier).background(color = backgroundColor)

            val color = if (isSelected) {
                colorResource(R.color.main)
            } else {
                colorResource(R.color.black)
            }
            val borderColor = if (isSelected) {
                colorResource(R.color.main)
            } else {
                colorResource(R.color.color_gray_bfbfbf)
            }

            // Outer corners are rounded and inner ones are square. A single option matches index 0
            // first, so only its start corners are rounded.
            val shape = when (index) {
                0 -> RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius)
                else -> if (lastItem) {
                    RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
                } else {
                    RoundedCornerShape(0)
                }
            }

            OutlinedButton(
                onClick = { onOptionSelected(index) },
                modifier = localModifier,
                shape = shape,
                border = BorderStroke(1.dp, borderColor),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = backgroundColor,
                    contentColor = color
                ),
                contentPadding = PaddingValues(12.dp)
            ) {
                Text(
                    text = buttonText,
                    color = color,
                    textAlign = TextAlign.Center,
                    style = AppTypography.typography.button
                )
            }
        }
    }
}
