/*
 * Routes a click by actionType to one of three fragments, casting fragment to the type each branch
 * needs. 0 opens the rating screen, 1 resets the orders search, and any other value pops the
 * navigation back stack.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.alrolia.shop.my_account.rating.RatingActivity

class FragmentActionClickListener(private val actionType: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val shoppingBagFragment = fragment as ShoppingBagFragment
                de.alrolia.shop.view.navigator.ActivityStarter.start(
                    shoppingBagFragment.requireActivity(),
                    RatingActivity::class.java,
                    Bundle().apply {
                        putBoolean("rating_from_success_page", true)
                    },
                    false
                )
            }
            1 -> {
                val ordersFragment = fragment as MyOrdersListingFragment
                // Both the text reset and the button hiding go through the nullable binding, so
                // once the view is gone the click changes nothing.
                ordersFragment.binding?.searchField?.setText("")
                ordersFragment.binding?.submitButton?.visibility = View.GONE
            }
            else -> {
                val secondHandFragment = fragment as SecondHandSizeFragment
                androidx.navigation.fragment.NavHostFragment.findNavController(secondHandFragment).popBackStack()
            }
        }
    }
}
