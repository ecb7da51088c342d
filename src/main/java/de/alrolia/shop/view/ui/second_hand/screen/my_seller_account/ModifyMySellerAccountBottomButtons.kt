/*
 * Renders the bottom of the seller account form: two checkbox rows with their texts, a promotional
 * image and the submit buttons, all driven by UserDataState2.UserDataLoaded and the caller's
 * callbacks. Checked and error flags are read from uiState and clicks only report the new Boolean,
 * so a checkbox changes only once the caller writes it back. isUpdateAccount picks between an
 * update-plus-cancel pair and a single create button. A confirmation dialog for disabling the
 * account is gated by a local remembered flag.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.view.ui.common.GenericDialogMessageModel
import de.alrolia.shop.view.ui.common.CheckboxWithErrorState
import de.alrolia.shop.view.ui.common.GenericDialog
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton
import de.alrolia.shop.view.ui.common.AlroliaSecondaryButton
import de.alrolia.shop.view.viewmodel.UserDataState2

/**
 * White label for the filled primary button in update mode; the cancel label below uses
 * R.color.main for the outlined secondary button.
 */
val updateSellerAccountButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.update_seller_account),
        style = AppTypography.typography.buttonTextStyle,
        color = colorResource(id = R.color.white),
    )
}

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

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModifyMySellerAccountBottomButtons(
    uiState: UserDataState2.UserDataLoaded,
    isUpdateAccount: Boolean,
    onAgreeVerificationCheckboxClick: (Boolean) -> Unit,
    onOptInGiftCardCheckboxClick: (Boolean) -> Unit,
    onCreateAccountButtonClick: () -> Unit,
    onDeleteAccountButtonClick: () -> Unit,
    onLinkClicked: (String) -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onCancelPressed: () -> Unit,
    onOpenPayoutInfoDialog: () -> Unit,
) {
    // Local flag gating the disable-account dialog; it lives in this composition only and is not
    // part of uiState.
    var showDisableAccountDialog by remember { mutableStateOf(value = false) }
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (showDisableAccountDialog) {
            // Accept forwards straight to onDeleteAccountButtonClick; dismiss only clears the
            // local flag.
            GenericDialog(
                model = GenericDialogMessageModel(
                    subtitle = "Are you sure you want to disable your seller account?",
                    acceptText = stringResource(R.string.delete_product_dialog_button),
                    declineText = stringResource(R.string.cancel)
                ),
                onAccept = onDeleteAccountButtonClick,
                onDismiss = { showDisableAccountDialog = false },
            )
        }
        // Checkbox and gift card text sit side by side, 8dp apart and packed to the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        ) {
            // Checkbox keeps its own size instead of the minimum touch target
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                CheckboxWithErrorState(
                    checked = uiState.agreeVerificationCheckbox.isChecked,
                    isError = uiState.agreeVerificationCheckbox.isError,
                    onCheckedChange = { onOptInGiftCardCheckboxClick(it) },
                )
            }

            // Only this component receives onOpenPayoutInfoDialog; nothing else in this composable
            // uses it.
            GiftCardCheckTextComponent(onOpenPayoutInfoDialog)
        }

        Image(
            painter = painterResource(id = R.drawable.alrolia_credits_popup_image_png),
            contentDescription = "CreditPopup",
            modifier = Modifier
                .fillMaxWidth()
                .width(121.dp),
            contentScale = ContentScale.Fit
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        ) {
            // The override is repeated because a CompositionLocalProvider affects only its own
            // content, not the checkbox in the row above.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                CheckboxWithErrorState(
                    checked = uiState.inputVerificationCheckbox.isChecked,
                    isError = uiState.inputVerificationCheckbox.isError,
                    onCheckedChange = { onAgreeVerificationCheckboxClick(it) },
                )
            }

            // Stacks the legal text and, when needed, the required-checkbox message under it, so
            // the message lines up with the text rather than the checkbox.
            Column {
                MySellerAccountLegalText(onLinkClicked, onPrivacyPolicyClicked)
                // The flag comes from uiState; this composable does no validation and only shows
                // the message while the caller reports an error.
                if (uiState.inputVerificationCheckbox.isError) {
                    Text(
                        text = stringResource(R.string.this_checkbox_is_required),
                        style = AppTypography.smallTypography.copy(fontSize = 12.sp),
                        color = MaterialTheme.colors.error,
                    )
                }
            }
        }
        // Both branches call onCreateAccountButtonClick from the primary button, so the caller
        // tells create from update by its own isUpdateAccount value; only update mode adds a
        // cancel button.
        if (isUpdateAccount) {
            Column {
                // Positional arguments are modifier, click handler, corner radius 4f and height
                // 56f, in the order the named call in MySellerAccountWelcomeDialog shows.
                AlroliaPrimaryButton(
                    Modifier.fillMaxWidth(),
                    { onCreateAccountButtonClick() },
                    4f,
                    56f
                ) {
                    updateSellerAccountButtonLambda()
                }
                // Outlined secondary button of the same 56 height, 8dp below the primary one, with
                // a 1dp border in R.color.main.
                AlroliaSecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    onButtonClick = { onCancelPressed() },
                    buttonHeight = 56f,
                    border = BorderStroke(1.dp, colorResource(id = R.color.main)),
                ) { cancelButtonLambda() }
            }
        } else {
            AlroliaPrimaryButton(
                Modifier.fillMaxWidth(),
                { onCreateAccountButtonClick() },
                4f,
                56f
            ) {
                createSellerAccountButtonLambda()
            }
        }
    }
}
