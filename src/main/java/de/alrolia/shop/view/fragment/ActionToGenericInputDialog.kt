/*
 * Describes the navigation action that opens the generic input dialog, putting the dialog model
 * into the arguments Bundle under the key dialogModel. The getter checks the model class at run
 * time and uses a Parcelable write, then a Serializable write, and otherwise throws.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.alrolia.shop.R
import de.alrolia.shop.model.GenericDialogModel
import java.io.Serializable

data class ActionToGenericInputDialog(
	val dialogModel: GenericDialogModel
) : NavDirections {
	override val actionId: Int = R.id.action_secondHandResellProductsFragment_to_genericInputDialog

	override val arguments: Bundle
		get() {
			val result = Bundle()
			// Parcelable wins when the class implements both interfaces.
			if (Parcelable::class.java.isAssignableFrom(GenericDialogModel::class.java)) {
				result.putParcelable("dialogModel", this.dialogModel as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(GenericDialogModel::class.java)) {
				result.putSerializable("dialogModel", this.dialogModel as Serializable)
			} else {
				// This is raised each time arguments is read, not when the action is created.
				throw UnsupportedOperationException(GenericDialogModel::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}

	override fun toString(): String =
		"ActionSecondHandResellProductsFragmentToGenericInputDialog(dialogModel=" + dialogModel + ")"
}
