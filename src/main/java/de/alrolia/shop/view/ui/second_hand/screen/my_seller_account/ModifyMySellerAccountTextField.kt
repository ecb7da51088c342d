/*
 * Wraps Material's OutlinedTextField with defaults for the seller account form: single-line input
 * and an IME action that moves to the next field. Before passing every argument through, it picks
 * one of three color schemes. It checks disabled-with-error first, then read-only, then falls back
 * to a default scheme.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import de.alrolia.shop.R

@Composable
fun ModifyMySellerAccountTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    isError: Boolean = false,
    isEnabled: Boolean = true,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    readOnly: Boolean = false,
) {
    // This branch is checked first, so a disabled field with an error shows red text, border,
    // label and icon even when readOnly is also true. Only the disabled color slots are overridden
    // because a disabled field draws with those.
    val colors = if (!isEnabled && isError) {
        TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = MaterialTheme.colors.error,
            disabledTrailingIconColor = MaterialTheme.colors.error,
            disabledBorderColor = MaterialTheme.colors.error,
            disabledLabelColor = MaterialTheme.colors.error
        )
    } else if (readOnly) {
        // A read-only field stays focusable and gets a gray background to mark it as non-editable,
        // with a black border and label when focused.
        TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = colorResource(id = R.color.color_gray_ecedf3),
            focusedBorderColor = colorResource(id = R.color.black),
            focusedLabelColor = colorResource(id = R.color.black)
        )
    } else {
        // In this scheme disabled text uses the current content color and alpha, so a disabled
        // field without an error reads like normal text while its label fades. An enabled field
        // with an error uses the theme's error color for its label.
        TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = colorResource(id = R.color.black),
            focusedLabelColor = colorResource(id = R.color.black),
            cursorColor = colorResource(id = R.color.black),
            errorLabelColor = MaterialTheme.colors.error,
            disabledTextColor = LocalContentColor.current.copy(LocalContentAlpha.current),
            disabledLabelColor = MaterialTheme.colors.primary.copy(alpha = ContentAlpha.disabled),
        )
    }

    // With singleLine true, Material keeps the field to one line, and minLines and maxLines only
    // take effect once a caller sets singleLine to false.
    OutlinedTextField(
        modifier = modifier,
        value = value,
        onValueChange = { onValueChange(it) },
        enabled = isEnabled,
        readOnly = readOnly,
        label = label,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        isError = isError,
        singleLine = singleLine,
        minLines = minLines,
        maxLines = maxLines,
        colors = colors
    )
}
