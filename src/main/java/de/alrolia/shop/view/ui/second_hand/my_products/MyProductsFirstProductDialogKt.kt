/*
 * Defines two composable lambdas with a RowScope receiver that supply button content. Each shows
 * one string resource in the app's small typography at extra-bold weight, and they differ only in
 * text and color.
 */
package de.alrolia.shop.view.ui.second_hand.my_products

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * Copy overrides only color and weight, so every other setting of smallTypography carries over
 * unchanged; the text is white.
 */
val primaryButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.add_another_item),
        style = AppTypography.smallTypography
            .copy(color = colorResource(R.color.white), fontWeight = FontWeight.ExtraBold)
    )
}

/**
 * Same style as primaryButtonLambda, but colored with R.color.main instead of white.
 */
val secondaryButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.see_your_listings),
        style = AppTypography.smallTypography
            .copy(color = colorResource(R.color.main), fontWeight = FontWeight.ExtraBold)
    )
}
