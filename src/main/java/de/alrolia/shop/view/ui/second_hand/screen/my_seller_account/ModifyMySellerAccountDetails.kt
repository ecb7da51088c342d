/*
 * Provides an editable, multi-line field for the seller account details and a label composable for
 * an optional about-me input. The field reads its value from the loaded user state and hands each
 * edit to the caller. The shown text therefore changes only after the caller updates
 * uiState.details.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.viewmodel.UserDataState2
import androidx.compose.ui.unit.sp
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun ModifyMySellerAccountDetails(
    uiState: UserDataState2.UserDataLoaded,
    onDetailsTextFieldValueChange: (newValue: String) -> Unit
) {
    // The field accepts edits and allows line breaks, and its height is capped by maxLines = 6.
    ModifyMySellerAccountTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        value = uiState.details.value,
        onValueChange = { newText: String -> onDetailsTextFieldValueChange(newText) },
        label = { Text(stringResource(id = R.string.my_seller_account_edit_details)) },
        keyboardOptions = KeyboardOptions.Default,
        readOnly = false,
        singleLine = false,
        maxLines = 6
    )
}

val aboutMeLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.about_me_optional),
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}
