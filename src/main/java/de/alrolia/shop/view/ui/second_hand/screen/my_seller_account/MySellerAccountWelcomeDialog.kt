package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * White text with FontWeight.L, replacing the color and weight of dialogButtonTextStyle.
 */
val letsStartButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.lets_start),
        style = AppTypography.typography.dialogButtonTextStyle.copy(
            color = colorResource(id = R.color.white),
            fontWeight = FontWeight.L,
        ),
    )
}

/**
 * Same label as closeButtonLambda but in the main color instead of white. Use that one only where
 * white text is wanted.
 */
val closeSecondaryButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.close),
        style = AppTypography.typography.dialogButtonTextStyle.copy(
            color = colorResource(id = R.color.main),
            fontWeight = FontWeight.L,
        ),
    )
}
