package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * No trailing asterisk because this field is optional, unlike the labels that append one.
 */
val aboutMeLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.about_me_optional),
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}
