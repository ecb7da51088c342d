package model

import androidx.annotation.DrawableRes
import de.alrolia.shop.R

/** An image slot of the second-hand product form: a picked or uploaded photo, or the "add photo" tile. */
sealed class ProductImage {

    data class UploadedImage(
        val uriOrUrl: String,
        val rotation: Float = 0f,
        val isEditable: Boolean = true,
        val isNew: Boolean = false,
        val uploadProgress: Float = 0f,
        val type: Int = 0,
        @DrawableRes val drawableRes: Int = R.drawable.placeholder_light,
    ) : ProductImage()

    object AddImagePlaceholder : ProductImage()
}
