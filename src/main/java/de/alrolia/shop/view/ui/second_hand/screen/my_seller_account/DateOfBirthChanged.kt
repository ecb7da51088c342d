/*
 * Turns a picked year, month and day into the birth date field of the loaded seller data, storing
 * the formatted date together with an age flag. API 26 and newer use java.time with the formatter
 * from r0_2.f(). Older devices use Joda-Time with a dd.MM.yyyy pattern, so both branches must be
 * changed together.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import android.os.Build
import androidx.compose.ui.graphics.r0_2
import de.alrolia.shop.view.viewmodel.UserDataState2 as ModifyMySellerAccountUiState
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import de.alrolia.shop.view.viewmodel.TextFieldState
import java.time.LocalDate
import java.time.Period
import kotlinx.coroutines.flow.update
import org.joda.time.format.DateTimeFormat

private class DateOfBirthChanged(private val viewModel: ModifyMySellerAccountViewModel) :
    (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int) {
        // The date of birth is flagged as an error while the user is younger than 18
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val today = LocalDate.now()
            // The month is 1-based here, and an impossible date such as 31 April throws before the
            // state is touched.
            val dob = LocalDate.of(year, month, day)
            val formatter = r0_2.f()
            viewModel.mutableUiState.update { state ->
                val state = state as ModifyMySellerAccountUiState.UserDataLoaded
                state.copy(
                    birthDate = TextFieldState(
                        dob.format(formatter),
                        Period.between(dob, today).years < 18
                    )
                )
            }
        } else {
            val today = org.joda.time.LocalDate()
            val dob = org.joda.time.LocalDate(
                year, month, day
            )
            val formatter = DateTimeFormat.forPattern("dd.MM.yyyy")
            val period = org.joda.time.Period(dob, today)
            viewModel.mutableUiState.update { state ->
                val state = state as ModifyMySellerAccountUiState.UserDataLoaded
                state.copy(
                    birthDate = TextFieldState(
                        formatter.print(dob),
                        period.years < 18
                    )
                )
            }
        }
    }

}
