/*
 * Defines the app's text styles: one Nunito Sans family with five weights, a Material Typography
 * built from it, and a second Typography whose only custom slot is an underlined body1.
 * AppTypography wraps these Typography values in AppTypographyStyles on every read. That class
 * derives its named styles from the wrapped slots with copy, so a change to a slot in typography
 * carries through to every name that reads it.
 */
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
 * Each Font maps one weight to one face; a style asking for a weight not listed here, such as
 * Medium, gets one of these faces through Compose's font matching.
 */
private val nunitoSans = FontFamily(
    Font(R.font.nunito_sans, FontWeight.Normal),
    Font(R.font.nunito_sans_extrabold, FontWeight.ExtraBold),
    Font(R.font.nunito_sans_bold, FontWeight.Bold),
    Font(R.font.nunito_sans_light, FontWeight.Light),
    Font(R.font.nunito_sans_semibold, FontWeight.SemiBold)
)

/**
 * Slots not set here (h4 to h6, subtitle1, subtitle2, button, caption, overline) keep Material's
 * defaults in the default font family, not nunitoSans; h3 at 24sp is the largest style here and h1
 * is only 18sp.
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
 * Every slot except body1 is a Material default, so linkTypography's other styles are not
 * underlined.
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
 * AppTypography.smallTypography, and the named text styles the screens use.
 */
object AppTypography {
    // Fully qualified because inside this object the bare name typography means this property;
    // each read builds a new wrapper over the same Typography.
    val typography: AppTypographyStyles
        get() = AppTypographyStyles(de.alrolia.shop.view.ui.typography)

    val smallTypography: TextStyle
        get() = de.alrolia.shop.view.ui.smallTypography.body1

    /** Underlined text for links. */
    val linkTypography: AppTypographyStyles
        get() = AppTypographyStyles(de.alrolia.shop.view.ui.smallTypography)

    /** Secondary (lighter) text. */
    val secondaryTypography: AppTypographyStyles
        get() = AppTypographyStyles(typography.material.copy(body1 = typography.body1.copy(fontWeight = FontWeight.Light)))

    // h2 changed from SemiBold 14sp to Bold 16sp.
    val buttonTypography: TextStyle get() = typography.buttonTextStyle
    val b: TextStyle get() = typography.b
    val c: TextStyle get() = typography.c
    val i: TextStyle get() = typography.i
    val j: TextStyle get() = typography.j
    val body: TextStyle get() = typography.body
    val subtitle: TextStyle get() = typography.h2
    // body1 raised from Normal 12sp to Medium 14sp.
    val Medium: TextStyle get() = typography.body1.copy(fontWeight = FontWeight.Medium, fontSize = 14.sp)
    val avatarLetter: TextStyle get() = typography.h3
    val labelStyle: TextStyle get() = typography.body1
    val regularText: TextStyle get() = typography.regularTypography
    val standard: TextStyle get() = typography.body1.copy(fontSize = 14.sp)

    /** Text styles named after the colour weight they are drawn in. */
    object AppColors {
        // Inside this nested object typography still resolves to AppTypography's property, so this
        // equals buttonTypography.
        val Regular: TextStyle get() = typography.buttonTextStyle
    }
}

/**
 * The app's Material typography with the names the screens read: Material's own (h1, body1 ...),
 * the same styles in Typography's field order (a = h1, b = h2, c = h3, i = body1, j = body2), and
 * the named styles of the seller screens.
 */
class AppTypographyStyles(val material: Typography) {
    val h1: TextStyle get() = material.h1
    val h2: TextStyle get() = material.h2
    val h3: TextStyle get() = material.h3
    val h5: TextStyle get() = material.h5
    val h6: TextStyle get() = material.h6
    val body1: TextStyle get() = material.body1
    val body2: TextStyle get() = material.body2
    val button: TextStyle get() = material.button
    val caption: TextStyle get() = material.caption

    val a: TextStyle get() = material.h1
    val b: TextStyle get() = material.h2
    val c: TextStyle get() = material.h3
    val i: TextStyle get() = material.body1
    val j: TextStyle get() = material.body2

    val title: TextStyle get() = material.h1
    /**
     * Keeps h1's weight and family and only changes the size, 18sp to 16sp for the app typography.
     */
    val header: TextStyle get() = material.h1.copy(fontSize = 16.sp)
    /**
     * body, regularTypography, inputTextStyle and benefitTextStyle are built the same way and give
     * equal styles, but each is its own copy, so editing one leaves the others unchanged.
     */
    val body: TextStyle get() = material.body1.copy(fontSize = 14.sp)
    val regularTypography: TextStyle get() = material.body1.copy(fontSize = 14.sp)
    val inputTextStyle: TextStyle get() = material.body1.copy(fontSize = 14.sp)
    /**
     * buttonText and dialogButtonTextStyle read this getter, so they follow any change made here.
     */
    val buttonTextStyle: TextStyle get() = material.h2.copy(fontWeight = FontWeight.Bold, fontSize = 16.sp)
    val buttonText: TextStyle get() = buttonTextStyle
    val dialogButtonTextStyle: TextStyle get() = buttonTextStyle
    val bannerText: TextStyle get() = material.h2
    val benefitTextStyle: TextStyle get() = material.body1.copy(fontSize = 14.sp)
}
