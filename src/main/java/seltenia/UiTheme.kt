/*
 * Groups the UI's visual settings: a shaded color, five more color fields, typography, an optional
 * font family, layer and overlay colors held as strings (some nullable), a corner radius and a
 * tabs border color.
 */
package seltenia

import com.usercentrics.sdk.ui.color.UsercentricsShadedColor

class UiTheme(
    val shadedColor: UsercentricsShadedColor,
    val primaryColor: BaseActivity2,
    val secondaryColor: BaseActivity2,
    val tertiaryColor: BaseActivity2,
    val accentColor: BaseActivity2,
    val borderColor: BaseActivity2,
    val typography: UiTypography,
    val fontFamily: String?,
    val layerBackgroundSecondaryColor: String,
    val layerBackgroundColor: String?,
    val layerTextColor: String?,
    val baseOverlayColor: String,
    val cornerRadius: Double,
    val tabsBorderColor: String,
) {
    companion object
}
