/*
 * Holds the raw image bytes and the map of response headers.
 */
package app.image

class ImageResponse(val bytes: ByteArray, val headers: Map<String, List<String>>) {
}
