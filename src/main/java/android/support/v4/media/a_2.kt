package android.support.v4.media

import dateutil.formatRfc3339
import java.util.Date

/**
 * The static helper R8 merged under this name, as its callers use it: a() is the time an event
 * occurred, now, as an RFC 3339 (ISO 8601) timestamp such as "2024-05-01T12:00:00.000+02:00".
 */
object a_2 {
    @JvmStatic
    fun a(): String = formatRfc3339(Date())
}
