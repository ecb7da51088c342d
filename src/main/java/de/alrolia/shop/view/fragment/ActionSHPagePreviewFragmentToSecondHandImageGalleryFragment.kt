/*
 * Navigation action from the second-hand page preview to an image gallery, carrying a required
 * GalleryModel. Each read of arguments builds a new Bundle. The storage call is chosen at run time
 * by checking which marshalling interface the model class implements.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.alrolia.shop.R
import de.alrolia.shop.model.response.GalleryModel
import java.io.Serializable

data class ActionSHPagePreviewFragmentToSecondHandImageGalleryFragment(
    public val galleryModel: GalleryModel
) : NavDirections {
    override public val actionId: Int =
            R.id.action_SHPagePreviewFragment_to_secondHandImageGalleryFragment

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a class implementing both interfaces is stored as a
            // parcel. If neither interface matches, reading arguments throws instead of returning
            // a Bundle without the model.
            if (Parcelable::class.java.isAssignableFrom(GalleryModel::class.java)) {
                result.putParcelable("galleryModel", this.galleryModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GalleryModel::class.java)) {
                result.putSerializable("galleryModel", this.galleryModel as Serializable)
            } else {
                throw UnsupportedOperationException(GalleryModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
