package de.alrolia.shop.view.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R

/**
 * Each weight uses its own font file; a weight not listed here is matched to the nearest
 * registered one.
 */
private val nunitoSans = FontFamily(
    Font(R.font.nunito_sans, FontWeight.Normal),
    Font(R.font.nunito_sans_extrabold, FontWeight.ExtraBold),
    Font(R.font.nunito_sans_bold, FontWeight.Bold),
    Font(R.font.nunito_sans_light, FontWeight.Light),
    Font(R.font.nunito_sans_semibold, FontWeight.SemiBold)
)

/**
 * h3 is larger than h1; callers such as HeaderBar pass their own fontSize to shrink it.
 */
val typography = Typography(
    h1 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontSize = 18.sp,
        fontFamily = nunitoSans
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        fontFamily = nunitoSans
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontSize = 24.sp,
        fontFamily = nunitoSans
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        fontFamily = nunitoSans
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontSize = 16.sp,
        fontFamily = nunitoSans
    )
)

/**
 * Only body1 is set here, so other styles keep Material defaults and do not use nunitoSans.
 */
val smallTypography = Typography(
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        fontFamily = nunitoSans,
        textDecoration = TextDecoration.Underline
    )
)

/**
 * The styles of this file as the UI reads them: AppTypography.typography and
 * AppTypography.smallTypography.
 */
object AppTypography {
    val typography: Typography
        get() = de.alrolia.shop.view.ui.typography

    val smallTypography: TextStyle
        get() = de.alrolia.shop.view.ui.smallTypography.body1
}
