/*
 * Wraps a Material Button with the caller's shape, click handler and content. It adds only a top
 * padding and a white background taken from the colour resources.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import de.alrolia.shop.R

/**
 * A small white button, marginTop below what precedes it, that takes the user back up.
 */
@Composable
fun ScrollToTopButton(
    marginTop: Dp,
    shape: Shape,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // This padding is the button's only modifier, so callers cannot pass their own; marginTop sets
    // the gap to whatever sits above the button.
    Button(
        onClick = onClick,
        modifier = Modifier.padding(top = marginTop),
        shape = shape,
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.white)),
        content = content
    )
}
