/*
 * Dispatches a click to one of six screens by casting the target to the type its actionId case
 * needs, and a wrong pairing throws ClassCastException. The cases reset the brand selection, gate
 * the account page on login, toggle the filter panel, start a photo upload, open account deletion,
 * or dismiss the brand hint and update the loading placeholders. Ids above 4 or below 0 all reach
 * the wishlist case.
 */
package de.alrolia.shop.filters.view

import android.view.View
import de.alrolia.shop.view.navigator.ActivityStarter
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.view.activity.DeleteAccountActivity
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.fragment.ReturnsFragment2
import de.alrolia.shop.view.fragment.SettingsFragment
import de.alrolia.shop.view.fragment.WishlistBrandFragment

// Shared click listener; actionId selects which target's action runs.
class FilterDispatchClickListener(private val target: Any, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                with(target as FilterBrandActivity) {
                    // Clears both the checked brands and the adapter's selection so the two stay
                    // in step. It then disables the reset label and rebuilds its text through
                    // createColoredText with false.
                    checkedItems?.brands?.clear()
                    brandAdapter?.apply {
                        selection.selectedItems.clear()
                        notifyDataSetChanged()
                    }
                    binding.topBar.textViewSetToDefault.isEnabled = false
                    binding.topBar.textViewSetToDefault.text = de.alrolia.shop.view.utils.ScarcityLabelFormatter.createColoredText(
                        binding.topBar.textViewSetToDefault.text,
                        false,
                        this
                    )
                }
            }
            1 -> {
                with(target as HomePageActivity) {
                    presenter?.apply {
                        if (preferences.isLoggedIn()) navigator.openAccountPage(getView().getContext()) else getView().showLoginRequired()
                    }
                }
            }
            2 -> {
                with(target as ProductListActivity) {
                    // A null presenter counts as not enabled, so in that case the filters are
                    // opened rather than animated out.
                    if (presenter?.isEnabled() == true) animateFilterOut(true) else openFilters()
                }
            }
            3 -> {
                with(target as ReturnsFragment2) {
                    photoUpload(1)
                }
            }
            4 -> {
                with(target as SettingsFragment) {
                    ActivityStarter.start(requireActivity(), DeleteAccountActivity::class.java, false)
                }
            }
            else -> {
                with(target as WishlistBrandFragment) {
                    preferences.sharedPreferences.saveBoolean("brand_discovered", true)
                    hideDiscoverBrandMessage()
                    // When the skeleton flag is on, each shimmer layout is changed 200 ms later by
                    // its posted runnable. Otherwise the list is shown and the brand shimmer is
                    // hidden at once.
                    if (firebaseRemoteConfigUtil.isSkeletonEnabled()) {
                        binding.shimmerFrameLayoutUpcommingBrands.postDelayed(showRunnable, 200)
                    } else {
                        binding.shimmerFrameLayoutUpcommingBrands.visibility = View.GONE
                    }
                    if (firebaseRemoteConfigUtil.isSkeletonEnabled()) binding.shimmerFrameLayoutBrands.postDelayed(
                        hideRunnable,
                        200
                    ) else {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.shimmerFrameLayoutBrands.visibility = View.GONE
                    }
                }
            }
        }
    }
}
