/*
 * Describes the navigation action from the login screen to the countries dialog, carrying an
 * isCancelable flag that defaults to true.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import de.alrolia.shop.R

public class ActionLoginToCountries(
    public val isCancelable: Boolean = true
) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_countriesDialog

    /**
     * Writes the flag on every read, default included, so the destination always finds the key.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isCancelable", this.isCancelable)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionLoginToCountries

        if (this.isCancelable != other.isCancelable) return false

        return true
    }

    /**
     * The hash is 1 or 0, which agrees with equals comparing only the flag.
     */
    public override fun hashCode(): Int = if (isCancelable) 1 else 0

    public override fun toString(): String =
            "ActionLoginFragmentToCountriesDialog(isCancelable=$isCancelable)"
}
