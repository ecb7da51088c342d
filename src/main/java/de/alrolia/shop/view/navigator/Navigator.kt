package de.alrolia.shop.view.navigator

import android.app.Activity
import de.alrolia.shop.view.activity.ShoppingBagActivity

/** The last-minute screens' way out of their activity: the shopping bag. */
class Navigator(private val activity: Activity, private val activityNavigator: AlroliaActivityNavigator) {
    fun toCart() = activityNavigator.openActivity(activity, ShoppingBagActivity::class.java, false)
}
