/*
 * Builds a single-line, controlled search field for the size filter group, along with two
 * composable lambdas for a hint text and a gray close icon. The field shows the value it is given
 * and reports every edit, including clearing, through onValueChange, so the caller must keep the
 * text and pass it back. Focus state sets the search icon's tint, and the keyboard's search action
 * only hides the keyboard.
 */
package de.alrolia.shop.filters.view.compose.sizesFilterGroup

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R

/**
 * Composable lambda in the shape of a placeholder slot; it shows the size-search hint string.
 */
internal val searchHintLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.search_size_edit_text_hint),
    )
}

/**
 * Composable lambda in the shape of an icon slot; it draws the close drawable tinted gray.
 */
internal val clearIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = "Clear",
        tint = colorResource(R.color.gray_858585),
    )
}

@Composable
fun SizeSearchBoxComponent(
    value: String = "",
    onValueChange: (String) -> Unit
) {
    // The same source is given to the text field; collectIsFocusedAsState turns its focus events
    // into state, so the leading icon recomposes in the main color while focused and in gray
    // otherwise.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused: Boolean by interactionSource.collectIsFocusedAsState()
    // The controller can be null, which is why onSearch uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // At the fixed 48dp height, a 5 percent corner radius works out to about 2.4dp, since percent
    // is taken of the shorter side.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.height(48.dp),
        placeholder = { Text(text = stringResource(R.string.search_hint)) },
        singleLine = true,
        interactionSource = interactionSource,
        // corner radius given in percent
        shape = RoundedCornerShape(5),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = colorResource(id = R.color.main),
            unfocusedBorderColor = colorResource(id = R.color.gray_858585)
        ),
        leadingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_search_black),
                contentDescription = "Search",
                tint = colorResource(
                    id = if (isFocused) R.color.main else R.color.gray_858585
                )
            )
        },
        trailingIcon = {
            if (value.isNotEmpty()) {
                // The clear button shows only while there is text. Tapping it sends an empty
                // string to onValueChange, and once the caller stores that, the button disappears.
                IconButton(
                    onClick = { onValueChange("") }
                ) {
                    // A null contentDescription leaves this icon without an accessibility label.
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = null
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = { keyboardController?.hide() }
        )
    )
}
