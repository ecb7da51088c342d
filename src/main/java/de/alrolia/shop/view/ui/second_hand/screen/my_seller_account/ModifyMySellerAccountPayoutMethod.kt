package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * The asterisk appended in code marks this field as required. The style matches the other 16 sp
 * input labels.
 */
val sellerPaypalEmailLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.seller_paypal_email)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}
