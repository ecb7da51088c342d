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
 * Same white text and FontWeight.L override as letsStartButtonLambda and addFirstProductLambda;
 * only the label differs.
 */
val closeButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.close),
        style = AppTypography.typography.dialogButtonTextStyle.copy(
            color = colorResource(id = R.color.white),
            fontWeight = FontWeight.L,
        ),
    )
}
