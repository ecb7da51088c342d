/*
 * Parses header lines from a buffered source into OkHttp Headers. Reading stops at the first empty
 * line, and a byte budget held in a field is shared by every readHeaders call on this reader.
 */
package app.net

import java.io.EOFException
import okhttp3.Headers
import okio.BufferedSource

class HeadersReader(val source: BufferedSource) {
    var headerLimit: Long = 256 * 1024

    /** Reads header lines up to the first empty line. */
    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val result = Headers.Builder()
        while (true) {
            val line = source.readUtf8LineStrict(headerLimit)
            // The budget shrinks by each line's length and is never reset, so later lines and
            // later calls get less room. When no line end fits in what is left, readUtf8LineStrict
            // throws instead of reading further.
            headerLimit -= line.length.toLong()
            if (line.isEmpty()) break
            result.add(line)
        }
        return result.build()
    }
}
