/*
 * Shows a full-screen input form with a title, a description and one outlined text field, and
 * returns the typed text through a callback when the keyboard's Done action fires. Numeric mode
 * limits edits to short decimal values, and on first display the field takes focus and then the
 * soft keyboard is raised.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.model.GenericDialogModel
import de.alrolia.shop.view.ui.AppTypography
import kotlinx.coroutines.delay

@Composable
fun GenericInputDialogScreen(
    model: GenericDialogModel,
    onClose: (input: String) -> Unit,
) {
    // Maps the model's enum to a Compose keyboard type, and this value also picks the filter in
    // onValueChange, so any entry other than Text falls into the Number branch.
    val keyboardType = when (model.keyboardType) {
        GenericKeyboardType.Text -> KeyboardType.Text
        else -> KeyboardType.Number
    }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Holds the field text across recompositions; it starts empty each time the screen enters
        // composition and is never filled from the model.
        val option = remember { mutableStateOf("") }
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        val focusRequester = remember { FocusRequester() }

        // Number mode accepts up to three digits with an optional dot and up to two decimals:
        // "123.45", "7." and "" pass, while "1234" or "1.234" are rejected and the previous text
        // stays.
        val onValueChange = { newValue: String ->
            // Use regex to check if the entered value matches the desired pattern
            if (keyboardType == KeyboardType.Number && newValue.matches(Regex("^\\d{0,3}(\\.\\d{0,2})?$"))) {
                option.value = newValue
            } else if (keyboardType == KeyboardType.Text) {
                // Text mode keeps every edit unfiltered.
                option.value = newValue
            }
        }

        // Keyed on Unit, so it runs once after the first composition, when the focusRequester
        // modifier is already attached to the field; the keyboard is shown 100 ms after the focus
        // request.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            delay(100)
            softwareKeyboardController?.show()
        }

        Text(
            text = model.title,
            modifier = Modifier.padding(top = 16.dp),
            style = AppTypography.typography.h6,
            color = colorResource(id = R.color.black_333333),
            fontSize = 16.sp,
        )

        Text(
            text = model.description,
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            style = AppTypography.typography.body2,
            color = colorResource(id = R.color.black_777777),
            fontSize = 14.sp,
        )

        // Done is the only path that calls onClose, and the text is passed as typed, so it may be
        // empty or end in a dot such as "12.".
        OutlinedTextField(
            value = option.value,
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 16.dp)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Runs on every focus event, gained or lost, and asks to show the keyboard
                    // each time.
                    softwareKeyboardController?.show()
                },
            label = {
                Text(model.textViewLabel)
            },
            onValueChange = onValueChange,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = true,
                keyboardType = keyboardType,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                onClose.invoke(option.value)
            }),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedLabelColor = colorResource(id = R.color.black_333333),
                cursorColor = colorResource(id = R.color.black_333333),
                focusedBorderColor = colorResource(id = R.color.black_333333),
                unfocusedBorderColor = colorResource(id = R.color.black_333333)
            )
        )
    }
}
