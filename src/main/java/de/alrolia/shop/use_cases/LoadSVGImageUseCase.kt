/*
 * Loads an image from a URL into an ImageView with Coil, using a loader that can decode SVG. Each
 * call builds a fresh ImageLoader with the SVG decoder registered, then enqueues one request whose
 * target passes start, error and success on to the caller's callbacks.
 */
package de.alrolia.shop.use_cases

import android.widget.ImageView
import coil.ImageLoader as RealImageLoader
import coil.decode.SvgDecoder
import de.alrolia.shop.model.utils.ImageTarget

class LoadSVGImageUseCase {
    operator fun invoke(
        view: ImageView,
        url: String,
        onStart: () -> Unit = {},
        onSuccess: () -> Unit = {},
        onError: () -> Unit = {},
    ) {
        val loaderBuilder = RealImageLoader.Builder(view.context)
        // Register the SVG decoder so that vector images can be loaded
        val registryBuilder = coil.ComponentRegistry.Builder()
        registryBuilder.add(SvgDecoder.Factory())
        loaderBuilder.components(registryBuilder.build())
        val imageLoader: RealImageLoader = loaderBuilder.build()
        val request = coil.request.ImageRequest.Builder(view.context)
        request.crossfade(100)
        request.crossfade(300)
        request.data(url)
        // ImageTarget takes the start callback first, then error, then the view, then success,
        // which is not the order of invoke's parameters.
        request.target(ImageTarget({ onStart() }, { onError() }, view, { onSuccess() }))

        // enqueue returns at once, and the callbacks fire later as the request progresses.
        imageLoader.enqueue(request.build())
    }
}
