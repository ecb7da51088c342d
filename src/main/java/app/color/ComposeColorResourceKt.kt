/*
 * Exposes a composable that resolves a color resource ID against the current composition's context
 * and theme.
 */
package app.color

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
public fun colorResource(@ColorRes id: Int): Color {
    val context = LocalContext.current
    return ColorResolver.getColor2(context, id)
}
