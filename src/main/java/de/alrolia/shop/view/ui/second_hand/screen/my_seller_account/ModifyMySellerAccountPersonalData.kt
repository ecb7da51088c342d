package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * Required labels put the asterisk after the localized text. The style is inputTextStyle with only
 * the font size changed to 16 sp.
 */
val titleLambda: @Composable () -> Unit = {
    Text(
        text = "${stringResource(R.string.title)}*",
        style = AppTypography.typography.inputTextStyle.copy(fontSize = 16.sp),
    )
}

/**
 * Decorative, so contentDescription is null. It uses the same caret drawable as the country and
 * date of birth pickers.
 */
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

/**
 * Identical to titleArrowIconLambda, and screen readers skip it because contentDescription is
 * null.
 */
val dateOfBirthArrowIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_down_caret),
        contentDescription = null,
    )
}
