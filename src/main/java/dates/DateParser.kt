package dates

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Parses the API's ISO-8601 date-times (RangeDate start and end); a bad text throws.
 */
object DateParser {
    val parser: DateParser get() = this

    fun parse(text: String): DateTime = ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(text)
}
