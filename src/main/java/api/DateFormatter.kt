package api

import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Prints dates the way the API sends them (ISO-8601 date-times), so that RangeDate reads them
 * back through DateParser.
 */
object DateFormatter {
    val apiFormatter: DateTimeFormatter = ISODateTimeFormat.dateTime()
}
