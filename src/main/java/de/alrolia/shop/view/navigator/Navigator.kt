package de.alrolia.shop.view.navigator

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import de.alrolia.shop.R
import de.alrolia.shop.view.activity.ShoppingBagActivity

/** The last-minute screens' way out of their activity: the shopping bag. */
class Navigator(private val activity: Activity, private val activityNavigator: AlroliaActivityNavigator) {
    fun toCart() = activityNavigator.openActivity(activity, ShoppingBagActivity::class.java, false)

    /** The bag, opened from one of the last-minute screens. */
    fun navigateToCart(fragment: Fragment) = toCart()

    /** Leaves the current last-minute destination (a dialog: closes it) for the one below. */
    fun popBackStack() = Navigation.findNavController(activity, R.id.last_minute_nav_host).popBackStack()
}
