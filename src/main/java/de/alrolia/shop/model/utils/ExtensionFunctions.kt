/*
 * Top-level extension helpers that the app calls directly for URI query building, slug and
 * transliteration text, German-style price formatting and parsing, bold breadcrumb spans, carrier
 * and type-code lookups, SHA-256 ids, connectivity and RAM checks, and ISO date parsing. The
 * helpers share no state and need no call order. Each one works only on its receiver and
 * arguments, plus the default locale and time zone where shown.
 */
package de.alrolia.shop.model.utils

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import de.alrolia.shop.R
import utils.widgets.TypefaceSpan2
import androidx.core.app.ActivityManagerCompat
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * Returns the original Uri unchanged when the key already exists or the value is null or empty, so
 * an existing value is never overwritten.
 */
fun Uri.appendQueryParamIfAbsent(key: String, value: String?): Uri {
    val builder: Uri.Builder = buildUpon()
    return  if (key !in queryParameterNames && !value.isNullOrEmpty())
        builder.appendQueryParameter(key, value).build() else this
}

/**
 * Uppercase letters are dropped, not converted, so callers should lowercase first: "red shoes"
 * becomes "red-shoes".
 */
fun String.toSlug(): String =
    replace(" ".toRegex(), "-")
        .replace("[^a-z0-9\\-_&|]".toRegex(), "")

/**
 * Uses dot grouping and comma decimals whatever the locale, so 1234.5 becomes "1.234,50".
 */
fun Double.formatPrice(): String {
    val df = DecimalFormatSymbols(Locale.getDefault())
    df.groupingSeparator = '.'
    df.decimalSeparator = ','
    return DecimalFormat("#,###.00", df).format(this)
}

// Joins the categories and makes the last one bold.
fun List<Any>.formatCategoryBreadcrumb(): SpannableStringBuilder {
    val breadcrumb = TextUtils.join(" / ", this)
    val builder = SpannableStringBuilder(breadcrumb)
    // API 28 and above use TypefaceSpan2 with the app's bold typeface; older versions fall back to
    // a StyleSpan with bold style.
    val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        TypefaceSpan2(boldTypeface())
    } else {
        StyleSpan(Typeface.BOLD)
    }
    // The span runs from the last occurrence of the final element's text to the end, which bolds
    // the final element; an empty list throws on this[lastIndex].
    builder.setSpan(
        span,
        breadcrumb.lastIndexOf(this[lastIndex].toString()),
        breadcrumb.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return builder
}

/**
 * Matching ignores case, and unknown carriers give null.
 */
fun String.getCarrierLogoRes(): Int? =
    when (this.lowercase()) {
        "deutsche post", "dp" -> R.drawable.deutsche_post
        "hermes" -> R.drawable.hermes
        else -> null
    }

/**
 * Only the prefix before the underscore decides the label, so "5_abc" gives "MP" and unmatched
 * codes give an empty string.
 */
fun String.getTypeCodeLabel(): String =
    when {
        startsWith("1_") -> "PS"
        startsWith("2_") -> "OU"
        startsWith("5_") -> "MP"
        startsWith("6_") -> "SH"
        else -> ""
    }

/**
 * Any type not listed falls into "teasers".
 */
fun String.toTeaserCategory(): String =
    when (this) {
        "navbar" -> "navbar"
        "headline", "slider", "banner" -> "banner"
        "productsTeaser" -> "productsTeaser"
        "productsCarousel" -> "productsCarousel"
        else -> "teasers"
    }

/**
 * Gives a 64-character lowercase hex SHA-256 of the UTF-8 bytes.
 */
fun String.hashId(): String {
    val md = MessageDigest.getInstance("SHA-256")
    val digest = md.digest(toByteArray(Charsets.UTF_8))
    return digest.joinToString("") { "%02x".format(it) }
}

/**
 * Returns false when there is no active network.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    return activeNetwork?.isConnected == true
}

fun Context.isLowRamDevice() = ActivityManagerCompat.isLowRamDevice(getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager)

internal val String.isHttpUrl: Boolean
    get() = this.startsWith("http://") || this.startsWith("https://")

internal val String.normalizeSlashes: String
    get() = this.replace(Regex("([^:])//+"), "$1/")

/**
 * Lowercases first, then swaps each listed character, so "Größe" becomes "grosse"; unlisted
 * characters stay.
 */
internal fun String.replaceSpecialCharacters(): String =
    mapOf(
        'ü' to "u", 'ö' to "o", 'ä' to "a", 'ß' to "ss",
        'é' to "e", 'è' to "e", 'ë' to "e", 'ï' to "i",
        'î' to "i", 'ą' to "a", 'ć' to "c", 'ç' to "c",
        'ę' to "e", 'ń' to "n", 'ó' to "o", 'ś' to "s",
        'ź' to "z", 'ż' to "z", 'ı' to "i"
    ).let { translit ->
        Regex("[${translit.keys.joinToString("")}]")
            .replace(this.lowercase()) { translit[it.value.single()] ?: it.value }
    }

/**
 * Parses the offset in the string, then converts the instant to the device's default zone.
 */
fun String.parseDateTime(): DateTime {
    return DateTimeFormat
        .forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        .parseDateTime(this)
        .toDateTime(DateTimeZone.forTimeZone(TimeZone.getDefault()))
}

/**
 * Keeps the wall-clock fields as written and discards the offset.
 */
fun String.parseLocalDateTime(): LocalDateTime {
    return DateTimeFormat
        .forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        .parseLocalDateTime(this)
}

/**
 * Accepts a comma or a dot as the decimal mark and truncates to two decimals, so "12,349" becomes
 * 12.34. Negative results throw NumberFormatException.
 */
fun String.parsePrice(): Double {
    val df = DecimalFormat("#.##")
    val price = df.apply { roundingMode = RoundingMode.DOWN }.format(replace(",", ".").toDouble()).replace(",", ".").toDouble()
    if (price < 0) {
        throw NumberFormatException("Price is a negative value.")
    }
    return price
}
