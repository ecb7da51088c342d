/*
 * Shows the seller-account form and picks what to draw from the incoming ui state. Idle draws
 * nothing. Loading fires a completion callback once. Loaded or created states show the form
 * together with its dialogs. A saved state navigates back once. The caller supplies uiState, while
 * the view model supplies the account type, the snackbar request and the field-change handlers, so
 * each edit goes into a view-model method and comes back as a new state. Whether the welcome and
 * payout dialogs are open is kept in local remembered state.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.common.HeaderComposableModel
import de.alrolia.shop.view.ui.common.SnackbarWithImage
import de.alrolia.shop.view.ui.common.HeaderRowComposable as headerRowComposable
import de.alrolia.shop.view.viewmodel.UserDataState2 as ModifyMySellerAccountUiState
import de.alrolia.shop.view.viewmodel.UserDataState2.IdleState
import de.alrolia.shop.view.viewmodel.UserDataState2.UserAccountCreated
import de.alrolia.shop.view.viewmodel.UserDataState2.UserDataLoaded
import de.alrolia.shop.view.viewmodel.UserDataState2.UserDataLoading
import de.alrolia.shop.view.viewmodel.UserDataState2.UserDataSaved
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel

@Composable
fun ModifyMySellerAccountScreen(
    viewModel: ModifyMySellerAccountViewModel = hiltViewModel(),
    uiState: ModifyMySellerAccountUiState,
    onBackPressed: () -> Unit,
    onButtonActionCompleted: (Boolean) -> Unit,
    onLinkClicked: (String) -> Unit,
    onPrivacyPoliceClicked: () -> Unit
) {
    // Remembered so queued and showing snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts visible, and only the start button hides it; cancel navigates back instead of hiding
    // it.
    var showWelcomeDialog by remember { mutableStateOf(true) }
    // Stays hidden until the form calls onOpenPayoutInfoDialog.
    var showPayoutInfoDialog by remember { mutableStateOf(false) }

    val localContext = LocalContext.current

    // Keyed on the pair, so the effect restarts when a different pair is assigned. Pair(x, true)
    // and Pair(x, false) are not equal, so resetting the flag changes the key. The relaunched
    // effect then does nothing because the flag is false.
    LaunchedEffect(viewModel.showSnackbar) {
        if (viewModel.showSnackbar.second) {
            // The text comes from the context because stringResource is composable and cannot be
            // called inside this coroutine. showSnackbar suspends until the snackbar is dismissed,
            // so the flag is reset only after that.
            snackbarHostState.showSnackbar(localContext.getString(viewModel.showSnackbar.first.textResId))
            // Keeps the message but clears the flag, so the same message is not shown again.
            viewModel.showSnackbar = Pair(viewModel.showSnackbar.first, false)
        }
    }

    Scaffold(
        topBar = {
            headerRowComposable(
                data = HeaderComposableModel(
                    title = if (viewModel.isPrivateAccount) {
                        stringResource(id = R.string.my_seller_profile)
                    } else {
                        stringResource(id = R.string.create_my_seller_profile)
                    },
                    iconId = R.drawable.ic_arrow_back
                ),
                onCloseListener = onBackPressed
            )
        },
        snackbarHost = {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                // The surrounding Box fills the screen, so bottom-center alignment places the
                // snackbar at the screen's bottom edge.
                SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter)) {
                    // Passes the first element of the view model's dialog state along with the
                    // snackbar data.
                    SnackbarWithImage(it, viewModel.getDialogState().first)
                }
            }
        }
    ) { paddingValues ->

        when (uiState) {
            // No content is drawn while idle.
            IdleState -> Unit
            // Runs once when this state is entered, not again on recomposition.
            UserDataLoading -> LaunchedEffect(Unit) { onButtonActionCompleted(false) }
            is UserDataLoaded, is UserAccountCreated -> {
                // Turns both states into a UserDataLoaded value. A loaded state is used as it is.
                // A created state has its userData unwrapped with !!, which throws if userData is
                // null.
                val state = uiState as? UserDataLoaded ?: (uiState as UserAccountCreated).userData!!
                val isAccountCreated = uiState is UserAccountCreated

                // Needs a loaded state (not a created one), a non-private account and the dialog
                // not yet dismissed. For example, the first loaded state for a new seller shows
                // the dialog.
                if (!isAccountCreated && showWelcomeDialog && !viewModel.isPrivateAccount) {
                    MySellerAccountWelcomeDialog(
                        onCancelPressed = onBackPressed,
                        onStartPressed = { showWelcomeDialog = false }
                    )
                }

                if (isAccountCreated) {
                    // Shown for as long as uiState stays UserAccountCreated. Start reports true
                    // and cancel reports false through the same callback.
                    MySellerAccountFinishRegisterDialog(
                        onStartPressed = { onButtonActionCompleted(true) },
                        onCancelPressed = { onButtonActionCompleted(false) }
                    )
                }

                // Shown on top of the form until its cancel button clears the flag; links are
                // passed to the caller.
                if (showPayoutInfoDialog) {
                    MySellerAccountPayoutInfoDialog(
                        onCancelPressed = { showPayoutInfoDialog = false },
                        onLinkPressed = onLinkClicked
                    )
                }

                // The form is drawn in both the loaded and created cases, with dialogs layered on
                // top. The scaffold padding keeps it clear of the top bar.
                ModifyMySellerAccountDataLoaded(
                    modifier = Modifier.padding(paddingValues),
                    uiState = state,
                    isUpdateAccount = viewModel.isPrivateAccount,
                    getAvatarBackgroundColorFromLetter = AvatarBackgroundColorFromLetter(viewModel),
                    getAvatarStrokeColorFromLetter = AvatarStrokeColorFromLetter(viewModel),
                    onFirstNameTextFieldValueChange = viewModel::updateFirstName,
                    onLastNameTextFieldValueChange = viewModel::updateLastName,
                    onPayPalEmailTextFieldValueChange = viewModel::updatePaypal,
                    onDifferentPayPalEmailSwitchChanged = viewModel::togglePaymentOption,
                    onSalutationSelected = viewModel::updateSalutation,
                    onPhoneNumberTextFieldValueChange = viewModel::updatePhoneNumber,
                    onBirthDateSelected = viewModel::updateBirthDate,
                    onDetailsTextFieldValueChange = viewModel::updateDetails,
                    onStreetTextFieldValueChange = viewModel::updateAddress1,
                    onStreetNumberTextFieldValueChange = viewModel::updateStreetNumber,
                    onAddressLine2TextFieldValueChange = viewModel::updateAddress2,
                    onZipCodeTextFieldValueChange = viewModel::updatePlz,
                    onCityTextFieldValueChange = viewModel::updateCity,
                    onRegionSelected = viewModel::updateCountry,
                    onOptInGiftCardCheckboxClick = viewModel::updatePaymentOption,
                    onCreateAccountButtonClick = CreateAccountButtonClick(viewModel),
                    onDeleteAccountButtonClick = DeleteAccountButtonClick(viewModel),
                    onAgreeVerificationCheckboxClick = viewModel::changeVerificationTermState,
                    onLinkClicked = onLinkClicked,
                    onOpenPayoutInfoDialog = { showPayoutInfoDialog = true },
                    onPrivacyPoliceClicked = onPrivacyPoliceClicked,
                    onCancelPressed = onBackPressed
                )
            }
            // Like the loading branch, this navigates back once.
            UserDataSaved -> LaunchedEffect(Unit) { onBackPressed() }
        }
    }
}
