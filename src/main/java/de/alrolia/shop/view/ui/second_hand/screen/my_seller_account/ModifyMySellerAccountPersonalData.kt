/*
 * Builds the personal data part of the seller form: a salutation picked from a dropdown, first and
 * last name, phone, a birth date picked in a platform DatePickerDialog, then the details field
 * from ModifyMySellerAccountDetails and an age error message. Values and error flags come from
 * UserDataState2.UserDataLoaded; edits and picks go out through callbacks and reappear once the
 * caller updates uiState. The salutation and birth date fields are disabled and set only through
 * their dropdown and picker. The only local state is whether the salutation menu is open.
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
import android.app.DatePickerDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.alrolia.shop.view.viewmodel.UserDataState2
import java.util.Calendar

val titleLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.title)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

val titleArrowIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_down_caret),
        contentDescription = null,
    )
}

val firstNameLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.first_name)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

val lastNameLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.last_name)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

val phoneNumberLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.phone_number)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

val dateOfBirthLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.date_of_birth)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

val dateOfBirthArrowIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_down_caret),
        contentDescription = null,
    )
}

@Composable
fun ModifyMySellerAccountPersonalData(
    uiState: UserDataState2.UserDataLoaded,
    onSalutationSelected: (String) -> Unit,
    onFirstNameTextFieldValueChange: (String) -> Unit,
    onLastNameTextFieldValueChange: (String) -> Unit,
    onPhoneNumberTextFieldValueChange: (String) -> Unit,
    onBirthDateSelected: (year: Int, month: Int, dayOfMonth: Int) -> Unit,
    onDetailsTextFieldValueChange: (String) -> Unit,
) {
    // Open flag for the salutation dropdown, flipped by tapping the field and cleared on dismiss
    // or selection.
    var salutationExpanded by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Calendar.getInstance() gives the current date and time in the default time zone; it seeds
    // both the picker's initial date and its upper limit.
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    // Built in the composable body without remember, so each recomposition creates a new dialog;
    // it opens on today, not on the stored birth date. For 5 March 1990 the picker reports month
    // 2, which is forwarded as 3.
    val datePicker = DatePickerDialog(
        context,
        { _, selectedYear, selectedMonth, selectedDay ->
            // DatePicker months are zero-based
            onBirthDateSelected(selectedYear, selectedMonth + 1, selectedDay)
        },
        year,
        month,
        day
    )
    datePicker.apply {
        // Inside apply, this.datePicker is the dialog's DatePicker widget, not the local val of
        // the same name. Its maximum is now, so future dates cannot be picked; no minimum is set
        // and no age limit is applied here.
        this.datePicker.maxDate = calendar.timeInMillis
    }

    val defaultModifier = Modifier.fillMaxWidth()

    Column {
        Text(
            text = stringResource(id = R.string.personal_data),
            modifier = defaultModifier,
            textAlign = TextAlign.Start,
            style = AppTypography.typography.j,
        )

        // The Box lets the dropdown anchor to the salutation field; its vertical padding sits on
        // the Box rather than on the field modifier.
        Box(modifier = Modifier.padding(vertical = 8.dp)) {
            ModifyMySellerAccountTextField(
                modifier = defaultModifier
                    .clickable {
                        salutationExpanded = !salutationExpanded
                    },
                value = uiState.salutation.value,
                onValueChange = { onSalutationSelected(it) },
                label = {
                    Text(text = stringResource(id = R.string.title))
                },
                trailingIcon = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_down_arrow_24),
                        contentDescription = "arrow down",
                        contentScale = ContentScale.Crop,
                    )
                },
                isError = uiState.salutation.isError,
                isEnabled = false,
            )
            // Three fixed choices; each passes its text to onSalutationSelected and closes the
            // menu.
            DropdownMenu(
                expanded = salutationExpanded,
                onDismissRequest = { salutationExpanded = false }) {
                // Resolved here because stringResource cannot be called inside onClick; the
                // localized text, not a resource id, is passed on, so the value handed to
                // onSalutationSelected depends on the device language.
                val mr = stringResource(id = R.string.mr)
                val mrs = stringResource(id = R.string.mrs)
                val ms = stringResource(id = R.string.ms)
                DropdownMenuItem(
                    onClick = {
                        onSalutationSelected(mr)
                        salutationExpanded = false
                    }) {
                    Text(text = mr)
                }
                DropdownMenuItem(
                    onClick = {
                        onSalutationSelected(mrs)
                        salutationExpanded = false
                    }) {
                    Text(text = mrs)
                }
                DropdownMenuItem(
                    onClick = {
                        onSalutationSelected(ms)
                        salutationExpanded = false
                    }) {
                    Text(text = ms)
                }
            }
        }

        // Padding chained onto defaultModifier makes a new modifier per field and leaves the
        // shared one unchanged.
        ModifyMySellerAccountTextField(
            modifier = defaultModifier.padding(vertical = 8.dp),
            value = uiState.firstName.value,
            onValueChange = { onFirstNameTextFieldValueChange(it) },
            label = {
                Text(text = stringResource(id = R.string.first_name))
            },
            isError = uiState.firstName.isError,
        )
        ModifyMySellerAccountTextField(
            modifier = defaultModifier.padding(vertical = 8.dp),
            value = uiState.lastName.value,
            onValueChange = { onLastNameTextFieldValueChange(it) },
            label = {
                Text(text = stringResource(id = R.string.last_name))
            },
            isError = uiState.lastName.isError,
        )
        // Phone keyboard with a Next action; the keyboard type does not restrict what text reaches
        // the callback.
        ModifyMySellerAccountTextField(
            modifier = defaultModifier.padding(vertical = 8.dp),
            value = uiState.phoneNumber.value,
            onValueChange = { onPhoneNumberTextFieldValueChange(it) },
            label = {
                Text(text = stringResource(id = R.string.phone_number))
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next,
            ),
            isError = uiState.phoneNumber.isError,
        )

        // A tap opens the picker; onValueChange is a no-op, so the shown birthDate changes only
        // after onBirthDateSelected leads the caller to update uiState.
        ModifyMySellerAccountTextField(
            modifier = defaultModifier
                .padding(vertical = 8.dp)
                .clickable { datePicker.show() },
            value = uiState.birthDate.value,
            onValueChange = { },
            label = {
                Text(text = stringResource(id = R.string.date_of_birth))
            },
            trailingIcon = {
                Image(
                    painter = painterResource(id = R.drawable.ic_down_arrow_24),
                    contentDescription = "arrow down",
                    contentScale = ContentScale.Crop,
                )
            },
            isError = uiState.birthDate.isError,
            isEnabled = false,
        )

        // Placed between the birth date field and the age message, so that message appears below
        // the details field.
        ModifyMySellerAccountDetails(uiState, { onDetailsTextFieldValueChange(it) })

        // Shown whenever the caller sets birthDate.isError; the age check itself happens outside
        // this composable, and the same flag also marks the birth date field.
        if (uiState.birthDate.isError) {
            Text(
                text = stringResource(id = R.string.must_be_18_to_create_account),
                color = MaterialTheme.colors.error,
                style = AppTypography.typography.b.copy(fontSize = 12.sp)
            )
        }
    }
}
