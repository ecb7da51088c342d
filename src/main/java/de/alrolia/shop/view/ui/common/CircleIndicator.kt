/*
 * Draws a horizontal row of count step markers. The step at index selected is a filled
 * main-colored dot, and every other step shows the inactiveIconId drawable. With tintPreviousSteps
 * set, steps before selected are tinted with the main color so they stand apart from the steps
 * after it, which always keep the drawable's own colors.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R

@Composable
fun CircleIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    selected: Int,
    inactiveIconId: Int = R.drawable.ic_empty_circle,
    tintPreviousSteps: Boolean = false,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(22.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or less draws nothing. A selected value outside 0 until count shows no
        // dot: with count 3 and selected 5, all three steps take the previous-step branch.
        for (i in 0 until count) {
            when {
                // Previous steps reuse the inactive drawable. Color.Unspecified leaves its
                // original colors untouched when tinting is off.
                i < selected -> {
                    Icon(
                        painter = painterResource(id = inactiveIconId),
                        contentDescription = null,
                        tint = if (tintPreviousSteps) colorResource(R.color.main) else Color.Unspecified
                    )
                }
                i == selected -> {
                    // Clipping before the background makes the main-colored fill a 12dp circle
                    // rather than a square.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(colorResource(R.color.main))
                            .size(12.dp)
                            .padding(horizontal = 2.dp)
                    )
                }
                else -> {
                    // Steps after the selected one are never tinted, whatever tintPreviousSteps
                    // is.
                    Icon(
                        painter = painterResource(id = inactiveIconId),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}
