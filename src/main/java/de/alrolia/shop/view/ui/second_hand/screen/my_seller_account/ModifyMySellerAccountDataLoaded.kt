/*
 * Builds the scrollable form for editing or creating a seller account once user data has loaded.
 * It splits the loaded state and a long list of event callbacks across five stacked sections:
 * avatar and name, personal data, address, payout method and the closing buttons. Each section
 * receives the whole state plus only the callbacks it needs, and this function keeps no state of
 * its own. All input flows back to the caller through those lambdas.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.alrolia.shop.view.viewmodel.UserDataState2 as UserDataState

/**
 * Only the UserDataLoaded case is accepted, so the caller must pick the loaded branch first. The
 * expression body returns the LazyColumn call directly, with 24dp padding on every edge and 16dp
 * between sections.
 */
@Composable
fun ModifyMySellerAccountDataLoaded(
    modifier: Modifier = Modifier,
    uiState: UserDataState.UserDataLoaded,
    isUpdateAccount: Boolean,
    getAvatarBackgroundColorFromLetter: (String) -> Int,
    getAvatarStrokeColorFromLetter: (String) -> Int,
    onPayPalEmailTextFieldValueChange: (String) -> Unit,
    onDifferentPayPalEmailSwitchChanged: (Boolean) -> Unit,
    onSalutationSelected: (String) -> Unit,
    onFirstNameTextFieldValueChange: (String) -> Unit,
    onLastNameTextFieldValueChange: (String) -> Unit,
    onPhoneNumberTextFieldValueChange: (String) -> Unit,
    onBirthDateSelected: (Int, Int, Int) -> Unit,
    onDetailsTextFieldValueChange: (String) -> Unit,
    onStreetTextFieldValueChange: (String) -> Unit,
    onStreetNumberTextFieldValueChange: (String) -> Unit,
    onAddressLine2TextFieldValueChange: (String) -> Unit,
    onZipCodeTextFieldValueChange: (String) -> Unit,
    onCityTextFieldValueChange: (String) -> Unit,
    onRegionSelected: (String) -> Unit,
    onAgreeVerificationCheckboxClick: (Boolean) -> Unit,
    onOptInGiftCardCheckboxClick: (Boolean) -> Unit,
    onCreateAccountButtonClick: () -> Unit,
    onDeleteAccountButtonClick: () -> Unit,
    onLinkClicked: (String) -> Unit,
    onOpenPayoutInfoDialog: () -> Unit,
    onPrivacyPoliceClicked: () -> Unit,
    onCancelPressed: () -> Unit,
) = LazyColumn(
    modifier = modifier,
    contentPadding = PaddingValues(24.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The avatar section gets only the two colour functions, each mapping a String to an Int, and
    // no event callbacks.
    item {
        ModifyMySellerAccountPhotoAndName(
            uiState = uiState,
            getAvatarBackgroundColorFromLetter = getAvatarBackgroundColorFromLetter,
            getAvatarStrokeColorFromLetter = getAvatarStrokeColorFromLetter
        )
    }
    // Birth date arrives as three Ints through one callback, while the other personal fields each
    // report a single String.
    item {
        ModifyMySellerAccountPersonalData(
            uiState = uiState,
            onSalutationSelected = onSalutationSelected,
            onFirstNameTextFieldValueChange = onFirstNameTextFieldValueChange,
            onLastNameTextFieldValueChange = onLastNameTextFieldValueChange,
            onPhoneNumberTextFieldValueChange = onPhoneNumberTextFieldValueChange,
            onBirthDateSelected = onBirthDateSelected,
            onDetailsTextFieldValueChange = onDetailsTextFieldValueChange
        )
    }

    // Region is reported through a selection callback, while every other address field reports
    // typed text.
    item {
        ModifyMySellerAccountAddress(
            uiState = uiState,
            onStreetTextFieldValueChange = onStreetTextFieldValueChange,
            onStreetNumberTextFieldValueChange = onStreetNumberTextFieldValueChange,
            onAddressLine2TextFieldValueChange = onAddressLine2TextFieldValueChange,
            onZipCodeTextFieldValueChange = onZipCodeTextFieldValueChange,
            onCityTextFieldValueChange = onCityTextFieldValueChange,
            onRegionSelected = onRegionSelected
        )
    }

    // The payout section is one of the two that receive isUpdateAccount; it shares that flag with
    // the bottom buttons.
    item {
        ModifyMySellerAccountPayoutMethod(
            uiState = uiState,
            onPayPalEmailTextFieldValueChange = onPayPalEmailTextFieldValueChange,
            onDifferentPayPalEmailSwitchChanged = onDifferentPayPalEmailSwitchChanged,
            isUpdateAccount = isUpdateAccount
        )
    }

    // Both the create and delete handlers come here along with isUpdateAccount. The
    // onPrivacyPoliceClicked parameter is forwarded under the section's onPrivacyPolicyClicked
    // name.
    item {
        ModifyMySellerAccountBottomButtons(
            uiState = uiState,
            isUpdateAccount = isUpdateAccount,
            onAgreeVerificationCheckboxClick = onAgreeVerificationCheckboxClick,
            onOptInGiftCardCheckboxClick = onOptInGiftCardCheckboxClick,
            onCreateAccountButtonClick = onCreateAccountButtonClick,
            onDeleteAccountButtonClick = onDeleteAccountButtonClick,
            onLinkClicked = onLinkClicked,
            onPrivacyPolicyClicked = onPrivacyPoliceClicked,
            onCancelPressed = onCancelPressed,
            onOpenPayoutInfoDialog = onOpenPayoutInfoDialog
        )
    }
}
