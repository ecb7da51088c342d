/*
 * Abstraction for loading an image from a URL into an ImageResponse.
 */
package app.image

interface ImageFetcher {
    fun fetch(imageUrl: String): ImageResponse
}
