package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * The RowScope receiver matches a Button content slot, so these can be passed in as button content
 * directly.
 */
val updateSellerAccountButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.update_seller_account),
        style = AppTypography.typography.buttonTextStyle,
        color = colorResource(id = R.color.white),
    )
}

/**
 * Cancel uses the main color, while the create and update labels are white.
 */
val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.my_seller_account_cancel_button),
        style = AppTypography.typography.buttonTextStyle,
        color = colorResource(id = R.color.main),
    )
}

val createSellerAccountButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.create_seller_account),
        style = AppTypography.typography.buttonTextStyle,
        color = colorResource(id = R.color.white),
    )
}
