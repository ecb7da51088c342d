/*
 * Reads the required dialogModel argument from a Bundle into a typed holder. It throws when the
 * key is missing or its value is null. It also throws when GenericDialogModel is neither
 * Parcelable nor Serializable. fromBundle is static so Java callers can use it too.
 */
package de.alrolia.shop.view.dialog

import android.os.Bundle
import android.os.Parcelable
import de.alrolia.shop.model.GenericDialogModel
import java.io.Serializable

data class GenericInputDialogArgs(
    val dialogModel: GenericDialogModel,
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericInputDialogArgs {
            // The app's class loader lets the Bundle recreate GenericDialogModel while
            // unparcelling.
            bundle.classLoader = GenericInputDialogArgs::class.java.classLoader
            val __dialogModel: GenericDialogModel?
            if (bundle.containsKey("dialogModel")) {
                if (Parcelable::class.java.isAssignableFrom(GenericDialogModel::class.java) || Serializable::class.java.isAssignableFrom(
                        GenericDialogModel::class.java
                    )
                ) {
                    // bundle.get returns an untyped value, so this cast throws ClassCastException
                    // if the key holds some other type.
                    __dialogModel = bundle.get("dialogModel") as GenericDialogModel?
                    if (__dialogModel == null) {
                        throw IllegalArgumentException("Argument \"dialogModel\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        GenericDialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialogModel\" is missing and does not have an android:defaultValue")
            }
            // Smart cast: every path that would leave __dialogModel null has already thrown.
            return GenericInputDialogArgs(__dialogModel)
        }
    }
}
