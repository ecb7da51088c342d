/*
 * Bridges bottom navigation menu selections to HomePageActivity. The view is kept as a
 * NavigationHost, and its item listener is unwrapped to reach the activity. The activity's
 * presenter then switches to the tab for the chosen menu id. onMenuItemSelected reports the
 * negation of whether the activity handled the item.
 */
package app.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.ui.graphics.colorspace.m_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.alrolia.shop.R
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.view.activity.HomePageActivity

class BottomNavListener(view: BottomNavigationView) : MenuBuilder.Callback {

    val owner: NavigationHost = view

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) = owner.postSelectedItem(item)

    // Returns true when the item was not handled, so the selection is rejected.
    private fun NavigationHost.postSelectedItem(item: MenuItem): Boolean {
        // Starts true, so with no item listener set the method returns false.
        var inserted = true

        itemSelectedListener?.let {
            // The listener must be an m_2 whose a is a HomePageActivity, or the casts throw.
            val host = (it as m_2).a as HomePageActivity
            inserted = host.navigationItemListener(item)
        }

        return !inserted
    }

    private fun HomePageActivity.navigationItemListener(item: MenuItem): Boolean {
        // Each return inside this inline let exits navigationItemListener itself, so the final
        // false is reached only when presenter is null.
        presenter?.let {
            val behavior = hideBottomViewBehavior
            // Tab indices are campaign 0, outlet 1, favourite 2, cart 3 and account 4. Cart passes
            // null instead of the hide behavior, and only account, campaign and outlet replace the
            // last breadcrumb.
            when (item.itemId) {
                R.id.account -> {
                    TrackingEventFactory.replaceLastBreadcrumb("account")
                    it.getView().showTab(4, behavior)
                    // Account, cart and favourite check shouldShowErrorView only after switching
                    // tabs.
                    if (it.state.shouldShowErrorView()) {
                        it.getView().showErrorView()
                    }
                    return true
                }
                R.id.campaign -> {
                    TrackingEventFactory.replaceLastBreadcrumb("campaigns")
                    it.getView().showTab(0, behavior)
                    return true
                }
                R.id.outlet -> {
                    TrackingEventFactory.replaceLastBreadcrumb("shop")
                    it.getView().showTab(1, behavior)
                    return true
                }
                R.id.cart -> {
                    it.getView().showTab(3, null)
                    if (it.state.shouldShowErrorView()) {
                        it.getView().showErrorView()
                    }
                    return true
                }
                R.id.favourite -> {
                    it.getView().showTab(2, behavior)
                    if (it.state.shouldShowErrorView()) {
                        it.getView().showErrorView()
                    }
                    return true
                }
                else -> return false
            }
        }

        return false
    }
}
