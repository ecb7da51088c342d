package de.alrolia.shop.use_cases

import android.widget.ImageView
import coil.RealImageLoader
import coil.decode.SvgDecoder
import de.alrolia.shop.model.utils.ImageTarget

class LoadSVGImageUseCase {
    /**
     * A fresh loader with the SVG decoder is built on every call. The callbacks default to no-ops,
     * so callers can pass only the ones they need.
     */
    operator fun invoke(
        view: ImageView,
        url: String,
        onStart: () -> Unit = {},
        onSuccess: () -> Unit = {},
        onError: () -> Unit = {},
    ) {
        val loaderBuilder = coil.c_2.a_2(view.context)
        // Register the SVG decoder so that vector images can be loaded
        val registryBuilder = coil.a_2.a_3()
        registryBuilder.e.add(SvgDecoder.a_2(0))
        loaderBuilder.c = registryBuilder.c()
        val imageLoader: RealImageLoader = loaderBuilder.a()
        val request = coil.request.h_2.a_2(view.context)
        request.n = a4.a_2.a_3(100, 2)
        request.n = a4.a_2.a_3(300, 2)
        request.c = url
        request.d = ImageTarget(onStart, onError, view, onSuccess)
        request.b()

        // The request is enqueued only after its url and target are set. The target receives the
        // view and all three callbacks.
        imageLoader.b(request.a())
    }
}
