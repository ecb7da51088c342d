/*
 * Supplies button content: the submit label from string resources, in white with buttonText
 * typography. Its RowScope receiver matches the content slot of a Material Button.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

internal val previewSuccessStateLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.submit),
        color = Color.White,
        style = AppTypography.typography.buttonText
    )
}
