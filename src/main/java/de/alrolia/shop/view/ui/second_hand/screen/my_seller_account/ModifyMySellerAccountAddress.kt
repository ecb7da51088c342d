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
 * Required field: the asterisk is appended outside the string resource, so it trails the
 * translated text in every locale. copy keeps inputTextStyle but forces 16 sp.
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
 * No asterisk here; any optional marker comes from the resource text itself.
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
 * Decorative caret: the null contentDescription keeps screen readers from announcing it.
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
