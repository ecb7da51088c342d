/*
 * A ripple theme that draws nothing, with a transparent color and zero alpha for every interaction
 * state. The suppression lets it implement RippleTheme despite that interface's error-level
 * deprecation.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.view.ui.common

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object NoRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = Color.Transparent

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        return RippleAlpha(
            0f, 0f, 0f, 0f
        )
    }
}
