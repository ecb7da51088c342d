/*
 * Date text helpers that reorder a year-month-day string into day-month-year form, convert
 * timestamps through shared formatters and format the current device time.
 */
package dateutil

import android.os.Build
import androidx.compose.ui.graphics.l0_2
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale
import utils.common.SimpleDateFormatUtils

/**
 * Parses with pattern yyyy-MM-dd and reformats the parsed Date as dd.MM.yyyy; a ParseException is
 * logged under the SimpleDateFormatUtils tag and gives an empty string.
 */
fun String.formatGermanDate(): String {
    var dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return try {
        dateFormat.parse(this)?.let {
            dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            dateFormat.format(it)
        }
    } catch (e: ParseException) {
        Timber.run {
            tag(SimpleDateFormatUtils::class.java.simpleName)
            e(e)
        }
        null
    }.orEmpty()
}

fun formatRfc3339(date: Date?): String = SimpleDateFormatUtils.RFC3339Formatter.format(date)

/**
 * No exception handling here, so a failed parse reaches the caller.
 */
fun reformatTimestamp(date: String): String {
    val fromOrder = SimpleDateFormatUtils.parseOrderDateFormatter.parse(date)
    return SimpleDateFormatUtils.displayDateFormat.format(fromOrder)
}

/** Extension form of [reformatTimestamp], as the callers read it. */
@JvmName("reformatTimestampOf") fun String.reformatTimestamp(): String = reformatTimestamp(this)

// Current device time, formatted with java.time on API 26+; empty if formatting fails
fun currentTimestamp(): String =
    try {
        // java.time's LocalDateTime exists only from API 26, so older devices take the
        // SimpleDateFormat branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime.now().format(l0_2.f())
        } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        }
    } catch (e: Exception) {
        ""
    }
