/*
 * Coil target that puts a successful result into the given ImageView and then notifies the success
 * callback, while start and error only forward their drawables to callbacks without touching the
 * view.
 */
package de.alrolia.shop.model.utils

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageTarget(
    private val failureCallback: (Drawable?) -> Unit,
    private val placeholderCallback: (Drawable?) -> Unit,
    private val imageView: ImageView,
    private val successCallback: (Drawable?) -> Unit
) : coil.target.Target {
    override fun onSuccess(bitmap: Drawable) {
        // The cast assumes a BitmapDrawable, so any other drawable type throws ClassCastException.
        val img = (bitmap as BitmapDrawable).bitmap
        imageView.setImageBitmap(img)
        successCallback(bitmap)
    }

    override fun onStart(placeHolderDrawable: Drawable?) {
        placeholderCallback(placeHolderDrawable)
    }

    override fun onError(errorDrawable: Drawable?) {
        failureCallback(errorDrawable)
    }
}
