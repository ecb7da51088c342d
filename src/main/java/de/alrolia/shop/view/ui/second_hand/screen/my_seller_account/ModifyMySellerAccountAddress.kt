/*
 * Lays out the address part of the seller account form as a column of text fields that all read
 * from one UserDataState2.UserDataLoaded and report edits through per-field callbacks. Each field
 * shows the value and error flag held in uiState and hands new text straight to its callback, so a
 * change only appears after the caller updates uiState and this recomposes. The only local state
 * is whether the region dropdown is open. The top-level label lambdas are shared slot contents
 * passed to ModifyMySellerAccountTextField.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.alrolia.shop.view.viewmodel.UserDataState2

/**
 * Label slot for the street field: the localized label followed by an asterisk, in inputTextStyle
 * at 16sp; the other starred labels below follow the same pattern.
 */
val streetLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.street)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

val streetNumberLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.street_number)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

/**
 * No asterisk is appended here, so this label is the resource text as is.
 */
val addressLine2Lambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.addres_line_2_optional),
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

val zipLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.zip)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

val cityLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.city)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

val regionLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.region)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

/**
 * Trailing caret for the region field; a null contentDescription marks it as decorative for
 * accessibility services.
 */
val arrowIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_down_caret),
        contentDescription = null,
    )
}

val countryLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.country)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

/**
 * Address section of the seller form: street, number, optional second line, zip, city, the region
 * picked from the loaded state provinces, and the fixed country.
 */
@Composable
fun ModifyMySellerAccountAddress(
    uiState: UserDataState2.UserDataLoaded,
    onStreetTextFieldValueChange: (String) -> Unit,
    onStreetNumberTextFieldValueChange: (String) -> Unit,
    onAddressLine2TextFieldValueChange: (String) -> Unit,
    onZipCodeTextFieldValueChange: (String) -> Unit,
    onCityTextFieldValueChange: (String) -> Unit,
    onRegionSelected: (String) -> Unit,
) {
    // Open flag for the region dropdown; remember keeps it across recompositions, a tap on the
    // field flips it, and dismissing or picking a province clears it.
    var regionExpanded by remember { mutableStateOf(false) }
    // Shared by every field; chaining clickable onto it for the region field builds a new
    // modifier, so the other fields are not made clickable.
    val defaultModifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)

    Column {
        Text(
            text = stringResource(id = R.string.address),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = AppTypography.typography.j,
        )
        ModifyMySellerAccountTextField(
            modifier = defaultModifier,
            value = uiState.street.value,
            onValueChange = onStreetTextFieldValueChange,
            label = streetLambda,
            isError = uiState.street.isError,
        )
        ModifyMySellerAccountTextField(
            modifier = defaultModifier,
            value = uiState.streetNumber.value,
            onValueChange = onStreetNumberTextFieldValueChange,
            label = streetNumberLambda,
            isError = uiState.streetNumber.isError,
        )
        // No isError is passed, so this field ignores uiState error flags and takes the
        // parameter's default.
        ModifyMySellerAccountTextField(
            modifier = defaultModifier,
            value = uiState.addressLine2.value,
            onValueChange = onAddressLine2TextFieldValueChange,
            label = addressLine2Lambda,
        )
        // KeyboardType.Number only chooses the keyboard; it does not filter what text reaches
        // onZipCodeTextFieldValueChange.
        ModifyMySellerAccountTextField(
            modifier = defaultModifier,
            value = uiState.zipCode.value,
            onValueChange = onZipCodeTextFieldValueChange,
            label = zipLambda,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            isError = uiState.zipCode.isError,
        )
        ModifyMySellerAccountTextField(
            modifier = defaultModifier,
            value = uiState.city.value,
            onValueChange = onCityTextFieldValueChange,
            label = cityLambda,
            isError = uiState.city.isError,
        )
        // The region field is disabled, so it only changes through the dropdown.
        Box {
            // The clickable toggles the flag, so a second tap on the field closes an open menu.
            ModifyMySellerAccountTextField(
                modifier = defaultModifier.clickable { regionExpanded = !regionExpanded },
                value = uiState.region.value,
                onValueChange = onRegionSelected,
                label = regionLambda,
                trailingIcon = arrowIconLambda,
                isError = uiState.region.isError,
                isEnabled = false,
            )
            // Anchored in the same Box as the field, so the menu opens at the field;
            // onDismissRequest only closes it, without a selection.
            DropdownMenu(expanded = regionExpanded, onDismissRequest = { regionExpanded = false }) {
                // One item per stateProvinces entry in list order; an empty list opens an empty
                // menu. A pick passes the province name, not an id, and closes the menu in the
                // same click.
                uiState.stateProvinces.forEach { province ->
                    DropdownMenuItem(onClick = {
                        onRegionSelected(province.name)
                        regionExpanded = false
                    }) {
                        Text(text = province.name)
                    }
                }
            }
        }
        // Read-only with a no-op onValueChange, so the country shown is whatever uiState.country
        // holds.
        ModifyMySellerAccountTextField(
            modifier = defaultModifier,
            value = uiState.country.value,
            onValueChange = { },
            label = countryLambda,
            isError = uiState.country.isError,
            readOnly = true,
        )
    }
}
