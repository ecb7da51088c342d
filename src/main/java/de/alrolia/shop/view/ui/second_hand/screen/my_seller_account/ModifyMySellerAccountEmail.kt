/*
 * Renders the email section of a seller account edit form from one UI state. It shows the account
 * email as read-only with a note that it cannot be changed, an optional editable PayPal email
 * field with its error text, a checkbox for reusing the account email for PayPal, and a
 * required-fields note. The composable holds no state of its own. Edits and checkbox toggles go
 * out through the two callbacks, so changes only appear once the caller updates uiState.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.n_2
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypographyProvider
import de.alrolia.shop.view.viewmodel.MySellerAccountViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModifyMySellerAccountEmail(
    uiState: MySellerAccountViewModel.MySellerAccountUiState,
    onPayPalEmailTextFieldValueChange: (String) -> Unit,
    onAgreeSameEmailCheckboxClick: (Boolean) -> Unit
) {
    // onValueChange does nothing and readOnly is true, so this field always shows
    // accountManagementData.email and typing cannot change it.
    ModifyMySellerAccountTextField(
        modifier = Modifier.fillMaxWidth(),
        value = uiState.accountManagementData.email,
        onValueChange = { },
        label = { Text(text = stringResource(id = R.string.email)) },
        readOnly = true
    )
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.email_cannot_be_changed_now),
        style = AppTypographyProvider.typography.b.copy(fontSize = 12.sp),
        color = colorResource(id = R.color.black_777777),
        textAlign = TextAlign.Start
    )
    // The PayPal field exists only while the checkbox is unchecked. Checking the box removes the
    // field and its error text from the composition, though this function never alters
    // emailUiState itself.
    if (uiState.agreeSameEmailForPayPalCheckbox.isChecked.not()) {
        // Both the text and the error flag come from emailUiState, so validation happens elsewhere
        // and this field only reflects isError.
        ModifyMySellerAccountTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            value = uiState.emailUiState.value,
            onValueChange = onPayPalEmailTextFieldValueChange,
            label = { Text(text = stringResource(id = R.string.email_for_paypal)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            isError = uiState.emailUiState.isError
        )

        // The error line needs both conditions: an unchecked box with isError true shows it, while
        // a checked box hides it whatever isError holds.
        if (uiState.emailUiState.isError) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.email_address_is_incorrect),
                style = AppTypographyProvider.typography.b.copy(fontSize = 12.sp),
                color = MaterialTheme.colors.a(),
                textAlign = TextAlign.Start
            )
        }
    }
    Row(
        modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Lets the checkbox keep its compact size instead of the minimum touch target
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // checked reads the same flag that gates the PayPal field, so a tap sends the new
            // boolean to the callback, and the field appears or disappears only after the caller
            // feeds that value back.
            Checkbox(
                checked = uiState.agreeSameEmailForPayPalCheckbox.isChecked,
                onCheckedChange = onAgreeSameEmailCheckboxClick,
                colors = n_2.i(colorResource(id = R.color.main))
            )
        }

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.i_will_use_same_email_for_paypal),
            style = AppTypographyProvider.typography.b,
            textAlign = TextAlign.Start
        )
    }
    // The asterisk is added here in code, in front of the localized text, rather than stored in
    // the string resource.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = "* ${stringResource(id = R.string.required_fields)}",
        style = AppTypographyProvider.typography.b.copy(fontSize = 12.sp),
        color = colorResource(id = R.color.black_777777),
        textAlign = TextAlign.Start
    )
}
