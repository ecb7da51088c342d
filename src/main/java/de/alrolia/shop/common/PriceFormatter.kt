/*
 * Builds the display strings for prices, discounts, crossed-out recommended prices and "from"
 * prices in the app's chosen language. Each call reads the current language again from
 * languageResourcesProvider, so the result follows language changes without any cached state. That
 * language picks the Locale used by String.format, and it also supplies the currency text: the
 * caller's code is used only when the language has an empty currency. Plain strings come from
 * resource templates, and the Compose "from" price uses its own fixed-separator DecimalFormat.
 */
package de.alrolia.shop.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.locale.LocalizedSettings
import de.alrolia.shop.R
import utils.Language
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PriceFormatter(
    val context: Context,
    val languageResourcesProvider: LocalizedSettings
) {
    /**
     * Separators are fixed here and do not follow the device locale: 1234.5 gives "1 234,50", and
     * 0.5 gives ",50" because "#" allows zero integer digits.
     */
    val numberFormat: DecimalFormat = DecimalFormat(
        "#,###.00",
        DecimalFormatSymbols(Locale.getDefault()).apply {
            groupingSeparator = ' '
            decimalSeparator = ','
        }
    )

    /**
     * Used only by buildSalesPrice, where 1234.5 gives "1.234,50".
     */
    private val salesPriceFormat: DecimalFormat = DecimalFormat(
        "#,###.00",
        DecimalFormatSymbols(Locale.getDefault()).apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }
    )

    /**
     * The template gets amount first and currency second, and its numeric conversions follow the
     * app-language locale rather than the device's.
     */
    fun formatPrice(amount: Double, currency: String): String {
        val locale = localeForLanguage()
        val format = context.getString(R.string.price_format)
        val currencyValue = currencyOrDefault(currency)
        return String.format(locale, format, amount, currencyValue)
    }

    /** The price as formatPrice gives it, with the asterisk Polish prices may carry. */
    fun formatPrice(amount: Double, currency: String, isAsterix: Boolean): String =
        formatPrice(amount, currency) + if (isAsterix && languageResourcesProvider.isPolish()) "*" else ""

    /**
     * 15 becomes "-15%"; "%%" is a literal percent sign.
     */
    fun formatDiscount(discountValue: Int): String {
        val locale = localeForLanguage()
        return String.format(locale, "-%d%%", discountValue)
    }

    /**
     * The template gets the recommended-price label, the amount and the currency in that order,
     * and the asterisk goes after the template.
     */
    fun formatStrikethroughPrice(amount: Double, currency: String, isAsterix: Boolean): SpannableStringBuilder {
        val locale = localeForLanguage()
        val asterix = if (isAsterix && languageResourcesProvider.isPolish()) "*" else ""
        val text = String.format(
            locale,
            context.getString(R.string.price_format_annotation) + asterix,
            context.getString(R.string.recommended_price_text),
            amount,
            currencyOrDefault(currency)
        )
        val builder = SpannableStringBuilder(text)
        // Polish output is never struck through. For other languages the span starts one character
        // past the label, so the template must begin with the label plus one separator; a 3-letter
        // label strikes from index 4 to the end.
        if (!languageResourcesProvider.isPolish()) {
            builder.setSpan(
                StrikethroughSpan(),
                context.getString(R.string.recommended_price_text).length + 1,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    fun buildPriceText(amount: Double, currency: String): AnnotatedString {
        return AnnotatedString(formatPrice(amount, currency))
    }

    /**
     * Delegates entirely to buildSalesPrice.
     */
    fun formatStartingPrice(amount: Double, currency: String): AnnotatedString = buildSalesPrice(amount, currency)

    /** Only EUR and PLN map to a symbol; other codes stand as they are. */
    fun getCurrencySymbol(currency: String?): String = when (currency) {
        "EUR" -> "\u20ac"
        "PLN" -> "z\u0142"
        else -> currency.orEmpty()
    }

    /**
     * The prefix is drawn at 12sp, followed by a space, the amount and the currency: German with
     * 1234.5 gives "ab 1.234,50 " plus the currency. The default language has an empty prefix, so
     * its text starts with a space.
     */
    fun buildSalesPrice(
        amount: Double,
        currency: String
    ): AnnotatedString {
        val smallTextSize = 12.sp
        return buildAnnotatedString {
            withStyle(style = SpanStyle(fontSize = smallTextSize)) {
                append(
                    when (languageResourcesProvider.language) {
                        Language.de -> "ab"
                        Language.nl -> "vanaf"
                        Language.pl -> "od"
                        Language.defaultLanguage -> ""
                    }
                )
            }
            append(" ")
            append(salesPriceFormat.format(amount))
            append(" ")
            append(currencyOrDefault(currency))
        }
    }

    /**
     * The parameter is the caller's currency, and it is used only when the language currency is
     * empty.
     */
    private fun currencyOrDefault(default: String): String {
        val currency = languageResourcesProvider.language.currency
        return currency.ifEmpty { default }
    }

    /**
     * Matches the lowercased language name; any other name, including the default language, gets
     * English.
     */
    private fun localeForLanguage(): Locale = when (languageResourcesProvider
        .language
        .name
        .lowercase(Locale.getDefault())
    ) {
        "de" -> Locale.GERMAN
        "nl" -> Locale("nl")
        "pl" -> Locale("pl")
        else -> Locale.ENGLISH
    }

}
