/*
 * Holds the required gallery argument for the image gallery screen and rebuilds it from a Bundle.
 * fromBundle sets the class loader, checks that the key exists, reads the value and rejects a
 * missing key or a null value.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.os.Parcelable
import de.alrolia.shop.model.response.GalleryModel
import java.io.Serializable

data class SecondHandImageGalleryFragmentArgs(
	val galleryModel: GalleryModel
) {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SecondHandImageGalleryFragmentArgs {
			// The class loader is set before any read so the Bundle can unmarshal the app's model
			// class.
			bundle.classLoader = SecondHandImageGalleryFragmentArgs::class.java.classLoader
			val __galleryModel : GalleryModel?
			if (bundle.containsKey("galleryModel")) {
				// If the model type is neither Parcelable nor Serializable, this throws
				// UnsupportedOperationException even though the key is present.
				if (Parcelable::class.java.isAssignableFrom(GalleryModel::class.java) ||
						Serializable::class.java.isAssignableFrom(GalleryModel::class.java)) {
					__galleryModel = bundle.get("galleryModel") as GalleryModel?
				} else {
					throw UnsupportedOperationException(GalleryModel::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null is rejected, because galleryModel is
				// non-null.
				if (__galleryModel == null) {
					throw
							IllegalArgumentException("Argument \"galleryModel\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"galleryModel\" is missing and does not have an android:defaultValue")
			}
			return SecondHandImageGalleryFragmentArgs(__galleryModel)
		}
	}
}
