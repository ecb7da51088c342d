/*
 * Describes navigation from the second-hand resell screen to the shipper selection screen, passing
 * the whole shipping options model and the currently chosen option. Both values are required. They
 * are only written into a Bundle when arguments is read, so a type that cannot be stored fails at
 * navigation time rather than when the action is constructed.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.alrolia.shop.R
import de.alrolia.shop.view.viewmodel.ShippingOption
import de.alrolia.shop.view.viewmodel.ShippingOptionsModel
import java.io.Serializable

public class ActionSecondHandResellToSelectShipper(
    public val shippingOptionsModel: ShippingOptionsModel,
    public val selectedShippingOption: ShippingOption
) : NavDirections {
    public override val actionId: Int =
            R.id.action_secondHandResellProductsFragment_to_selectShipperFragment

    /**
     * Chooses the storage method from the declared class, not the runtime object. Parcelable is
     * tested first, so a type implementing both interfaces goes through putParcelable.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ShippingOptionsModel::class.java)) {
                result.putParcelable("shippingOptionsModel",
                        this.shippingOptionsModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShippingOptionsModel::class.java))
                    {
                result.putSerializable("shippingOptionsModel",
                        this.shippingOptionsModel as Serializable)
            } else {
                // Reached only when ShippingOptionsModel implements neither interface, and then it
                // throws on every read of arguments.
                throw UnsupportedOperationException(ShippingOptionsModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The selected option is decided on its own, so the two values can be stored through
            // different Bundle methods.
            if (Parcelable::class.java.isAssignableFrom(ShippingOption::class.java)) {
                result.putParcelable("selectedShippingOption",
                        this.selectedShippingOption as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShippingOption::class.java)) {
                result.putSerializable("selectedShippingOption",
                        this.selectedShippingOption as Serializable)
            } else {
                throw UnsupportedOperationException(ShippingOption::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Both values are compared with their own equals, so this result follows however those types
     * define equality.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionSecondHandResellToSelectShipper

        if (this.shippingOptionsModel != other.shippingOptionsModel) return false
        if (this.selectedShippingOption != other.selectedShippingOption) return false

        return true
    }

    /**
     * Combines the hashes as 31 * model hash + option hash, covering the same two fields that
     * equals compares.
     */
    public override fun hashCode(): Int {
        var result = shippingOptionsModel.hashCode()
        result = 31 * result + selectedShippingOption.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionSecondHandResellProductsFragmentToSelectShipperFragment(shippingOptionsModel=$shippingOptionsModel, selectedShippingOption=$selectedShippingOption)"
}
