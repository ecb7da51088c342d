/*
 * Downloads an image over HTTP GET through a Firebase Performance-instrumented connection,
 * returning the full body bytes together with the response headers.
 */
package app.image

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL

class HttpImageFetcher : ImageFetcher {

    override fun fetch(imageUrl: String): ImageResponse {
        val url = URL(imageUrl)

        val connection: HttpURLConnection =
            FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        connection.setRequestMethod("GET")
        // The read timeout is 10000 ms; no connect timeout is set here.
        connection.readTimeout = 10000

        return try {
            connection.connect()
            val headers = connection.headerFields
            val bytes = connection.inputStream.readBytes()

            ImageResponse(bytes, headers)
        } finally {
            // Failures during cleanup are ignored so they cannot replace the result or the
            // original exception.
            runCatching { connection.inputStream.close() }
            runCatching { connection.disconnect() }
        }
    }

    companion object
}
