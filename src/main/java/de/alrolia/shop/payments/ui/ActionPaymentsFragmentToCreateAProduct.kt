/*
 * Navigation action to the create-a-product destination that carries one boolean flag, written
 * into the arguments bundle under the key "shouldFinishActivity". Equality, hashing and the string
 * form depend only on that flag, so two instances holding the same value compare equal and hash
 * alike.
 */
package de.alrolia.shop.payments.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import de.alrolia.shop.R

class ActionPaymentsFragmentToCreateAProductFragment(
    shouldFinishActivity: Boolean = false
) : NavDirections {

    val shouldFinishActivity: Boolean

    init {
        this.shouldFinishActivity = shouldFinishActivity
    }

    override val actionId: Int = R.id.action_paymentsFragment_to_createAProductFragment


    /**
     * A new Bundle is built on every read, so changes made to a returned bundle do not show up in
     * later reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("shouldFinishActivity", shouldFinishActivity)
            return result
        }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPaymentsFragmentToCreateAProductFragment) return false
        if (shouldFinishActivity != other.shouldFinishActivity) return false
        return true
    }


    override fun hashCode(): Int {
        var result = if (shouldFinishActivity) 1 else 0
        return result
    }


    override fun toString(): String {
        return "ActionPaymentsFragmentToCreateAProductFragment(" +
                "shouldFinishActivity=${shouldFinishActivity}" +
                ")"
    }
}
