/*
 * Holds four composable row-content lambdas. Each draws one label from a string resource, in the
 * app's button text style recoloured white at 19sp. They are stored as values, so every caller
 * reuses the same instance, and they read resources only during composition.
 */
package de.alrolia.shop.onboarding_survey.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography.typography as AppTypography

// Button labels of the onboarding survey, drawn inside AlroliaPrimaryButton.
public object ComposableSingletonsOnBoardingSurveyKt {
    /**
     * RowScope receiver lets the label sit inside a row-based button content slot.
     */
    public val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.lets_go),
            style = AppTypography.buttonTextStyle.copy(color = colorResource(R.color.white), fontSize = 19.sp)
        )
    }
    /**
     * Same content as `lambda-3`, but a separate value, so editing one leaves the other unchanged.
     */
    public val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.next_onboarding_survey),
            style = AppTypography.buttonTextStyle.copy(color = colorResource(R.color.white), fontSize = 19.sp)
        )
    }
    public val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.next_onboarding_survey),
            style = AppTypography.buttonTextStyle.copy(color = colorResource(R.color.white), fontSize = 19.sp)
        )
    }
    /**
     * Shows the to_my_feed string with the same white 19sp styling.
     */
    public val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.to_my_feed),
            style = AppTypography.buttonTextStyle.copy(color = colorResource(R.color.white), fontSize = 19.sp)
        )
    }
}
