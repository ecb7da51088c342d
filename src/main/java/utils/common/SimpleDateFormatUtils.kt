package utils.common

import timber.log.Timber
import java.text.FieldPosition
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SimpleDateFormatUtils {
    val displayDateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy")

    private val monthNameDateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy")

    // "2019-08-27T00:00:00.000Z"
    val isoDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.getDefault())

    private val displayDateTimeFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.FRENCH)

    /*
        Parses order dates like yyyy-MM-dd'T'HH:mm:ssZ
        'T' separates the time from the date
        The colon of the time zone offset is removed before parsing
 */
    public val parseOrderDateFormatter =
        object : SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ssZ") {
            // DateFormat.parse(String) goes through this overload, so both parse calls get the
            // colon removed.
            override fun parse(source: String, pos: ParsePosition): Date {

                val modifiedSource = prepareString2(source)
                return super.parse(modifiedSource, pos)
            }
        }

    /*
        Formats dates with a colon in the time zone offset (i.e. '+01:00')
        and parses such dates after removing that colon
    */
    val RFC3339Formatter = object : SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSSZ") {
        override fun format(
            date: Date,
            toAppendTo: StringBuffer,
            pos: FieldPosition
        ): StringBuffer {
            val rfcFormat = super.format(date, toAppendTo, pos)
            // Puts a colon before the last two characters of the buffer, for example "+0100"
            // becomes "+01:00".
            return rfcFormat.insert(rfcFormat.length - 2, ":")
        }

        override fun parse(text: String, pos: ParsePosition): Date {
            val sourceNew = prepareString2(text)

            return super.parse(sourceNew, pos)
        }
    }

    /** Remove the UTC colon in the time zone (i.e. '+01:00'), as the simple date format fails to parse
     * an offset written with a colon.
     */
    fun prepareString2(str: String?): String {
        var mutableStr = str ?: ""
        // Drops the third-last character, the colon of the offset
        val l = mutableStr.length
        // Null becomes "" and strings of three characters or fewer come back unchanged. For
        // example, "2019-08-27T10:00:00+01:00" becomes "2019-08-27T10:00:00+0100".
        return if (l > 3) {
            val first = mutableStr.substring(0, l - 3)
            val sec = mutableStr.substring(l - 2)
            mutableStr = "$first$sec"
            mutableStr
        } else {
            mutableStr
        }
    }

    fun toDisplayDate(mutableDate: String?): String {
        mutableDate?.let {
            try {
                // The trailing 'Z' is matched literally, so the time is read in the default zone.
                // For example, "2019-08-27T00:00:00.000Z" gives "27.08.2019".
                val date: Date? = isoDateFormat.parse(mutableDate)
                val formattedDate: String? = date?.let {
                    displayDateFormat.format(date)
                }
                formattedDate?.let {
                    return it
                }
            } catch (exception: ParseException) {
                Timber.tag("SimpleDateFormatUtils")
                Timber.e(exception)
            }
        }
        // Reached on null or unparseable input, so callers get "" rather than an exception.
        return ""
    }
}
