/*
 * Shows the payout method section: a heading, a card naming the payout service with the e-mail
 * payouts will go to, and, only while an account is being created, a switch for a separate PayPal
 * e-mail. isUpdateAccount turns the card gray and hides the switch and field, so in update mode
 * the section only displays. The card's e-mail falls back from paypalEmail to the account email
 * when paypalEmail is empty, and the extra field with its helper text appears only while
 * differentPayPalEmailSwitch is checked. Values and error flags come from uiState; changes leave
 * through the two callbacks.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import de.alrolia.shop.view.viewmodel.UserDataState2

val sellerPaypalEmailLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.seller_paypal_email)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

@Composable
fun ModifyMySellerAccountPayoutMethod(
    uiState: UserDataState2.UserDataLoaded,
    onPayPalEmailTextFieldValueChange: (String) -> Unit,
    onDifferentPayPalEmailSwitchChanged: (Boolean) -> Unit,
    isUpdateAccount: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        Text(
            text = stringResource(R.string.payout_method),
            style = AppTypography.typography.h1.copy(
                color = colorResource(R.color.black_333333),
                fontWeight = FontWeight.W700,
                fontSize = 16.sp
            )
        )

        // Card colors follow isUpdateAccount: gray background with a light gray border when
        // updating, the light main color with a main border when creating. Background comes before
        // padding, so it also covers the 16dp inner padding.
        Row(
            modifier = Modifier
                .background(color = if (isUpdateAccount) Color.Gray else colorResource(R.color.main_f0ffe4))
                .border(
                    1.dp,
                    color = if (isUpdateAccount) colorResource(R.color.color_gray_bfbfbf) else colorResource(
                        R.color.main
                    )
                )
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // Weights 1 and 0.2 split the row 5 : 1 between this column and the image; for example
            // 240dp of room gives 200dp and 40dp, and the image's 52dp size yields to its weighted
            // share.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(R.string.paypal_service_hyperwallet),
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                    style = AppTypography.typography.h1.copy(
                        color = colorResource(R.color.black_333333),
                        fontWeight = FontWeight.W700,
                        fontSize = 16.sp
                    )
                )
                Text(
                    text = buildAnnotatedString {
                        // stringResource may be called here because buildAnnotatedString and
                        // withStyle are inline and run in the composable; the prefix text differs
                        // between update and create mode.
                        val usedEmail =
                            stringResource(
                                if (isUpdateAccount) R.string.used_email_account_first else R.string.default_used_email_account_first
                            )
                        append("$usedEmail: ")

                        // Falls back to the account e-mail when no separate PayPal e-mail is set
                        withStyle(style = SpanStyle(fontWeight = FontWeight.W700)) {
                            // Only an empty string triggers the fallback to the account e-mail; a
                            // paypalEmail of just spaces is not empty and is shown as is.
                            val emailToShow = if (uiState.paypalEmail.value.isEmpty()) {
                                uiState.email.value
                            } else {
                                uiState.paypalEmail.value
                            }
                            append(emailToShow)
                        }
                    },
                    modifier = Modifier
                        .padding(bottom = 2.dp),
                    style = AppTypography.typography.h1.copy(
                        color = colorResource(R.color.black_333333),
                        fontSize = 14.sp
                    )
                )
            }

            Image(
                painter = painterResource(id = R.drawable.myseller_hyperwallet),
                contentDescription = "hyperWalletImage",
                modifier = Modifier
                    .size(52.dp, 32.dp)
                    .weight(.2f),
                contentScale = ContentScale.Fit
            )
        }

        // Switch and extra field are composed only when creating an account; in update mode the
        // section ends with the card.
        if (!isUpdateAccount) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Controlled switch: it shows uiState's flag and only forwards the new value, so
                // it stays put until the caller updates differentPayPalEmailSwitch.
                Switch(
                    checked = uiState.differentPayPalEmailSwitch.isChecked,
                    onCheckedChange = { isChecked ->
                        onDifferentPayPalEmailSwitchChanged.invoke(isChecked)
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colorResource(R.color.main),
                        checkedTrackColor = colorResource(R.color.dark_green)
                    )
                )

                Text(
                    text = stringResource(R.string.use_different_email_for_hyperwallet),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 2.dp),
                    textAlign = TextAlign.Start,
                    style = AppTypography.typography.h1
                )
            }

            // Switching off hides the field but leaves paypalEmail in uiState as it was, and the
            // card text above reads paypalEmail whatever the switch says.
            if (uiState.differentPayPalEmailSwitch.isChecked) {
                // E-mail keyboard without auto-capitalization and with a Next action; the keyboard
                // type does not filter input, so validity shows only through the isError flag from
                // uiState.
                ModifyMySellerAccountTextField(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    value = uiState.paypalEmail.value,
                    isError = uiState.paypalEmail.isError,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Email
                    ),
                    label = { Text(text = stringResource(id = R.string.hyperwallet_email)) },
                    onValueChange = { text ->
                        onPayPalEmailTextFieldValueChange(text)
                    }
                )

                // One text serves both roles: the error message in the error color while
                // paypalEmail.isError is set, otherwise a gray hint.
                Text(
                    text = if (uiState.paypalEmail.isError) {
                        stringResource(id = R.string.email_address_is_incorrect)
                    } else {
                        stringResource(id = R.string.you_need_paypal_email)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = when (uiState.paypalEmail.isError) {
                        true -> MaterialTheme.colors.error
                        false -> colorResource(R.color.black_777777)
                    },
                    textAlign = TextAlign.Start,
                    style = AppTypography.typography.h1.copy(
                        fontSize = 12.sp
                    )
                )
            }
        }
    }
}
