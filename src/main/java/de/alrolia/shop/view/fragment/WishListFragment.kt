/*
 * Hosts the wishlist screen as tabs over a three-page pager for products, brands and campaigns.
 * onViewCreated attaches a WishListPagerAdapter to the pager and tabs and opens the page named by
 * the init_filter argument. Each page change and each onStart replace the tracking breadcrumb and
 * let the products page track its view. The adapter keeps an array of the page fragments it
 * currently holds, and trackAndRefreshCurrentPage reads it to find the visible page. isEnabled and
 * dismiss together make the first page the fallback when dismissing.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import bindings.WishlistBinding
import com.google.android.material.tabs.TabLayout
import de.alrolia.shop.R
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.presenter.LoadablePresenter
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.adapter.CampaignsAdapter
import base.BaseView as MvpView
import androidx.fragment.app.FragmentPagerAdapter
import utils.Interactor
import app.home.view.WishlistProductView

class WishListFragment : BaseSnackbarFragment<LoadablePresenter, MvpView>(), MvpView,
    CampaignsAdapter.CampaignActionListener, ViewPager.OnPageChangeListener,
    Interactor {

    private var pagerAdapter: WishListPagerAdapter? = null

    /**
     * The arguments are filled in the constructor, so every instance carries them. A Bundle
     * assigned later by a caller replaces this one entirely. init_filter is not set here, so it
     * defaults to page 0.
     */
    init {
        arguments = Bundle().apply {
            putInt("selected", R.drawable.ic_favoriten_selected)
            putInt("unselected", 2131231097)
            putInt("page", 2)
            putInt("layoutCount", R.id.layoutCount)
            putInt("viewCount", R.id.simpleDraweeViewCount)
            putInt("textViewCount", R.id.textViewItemsCount)
            putInt("tabName", R.string.action_favorite)
            putInt("tabDescription", R.string.wishlist_description)
        }
    }

    override fun createBinding(): WishlistBinding {
        val view = layoutInflater.inflate(R.layout.fragment_wishlist, null, false)
        // missingId tracks the view being looked up, so the exception names the first child that
        // is missing from the layout.
        var missingId = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<View>(view, R.id.tabLayout) as TabLayout?
        if (tabLayout != null) {
            missingId = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<View>(view, R.id.viewPager) as ViewPager?
            if (viewPager != null) {
                return WishlistBinding(view as RelativeLayout, tabLayout, viewPager)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun onDestroyBinding() {}

    /**
     * Casts the base class's viewBinding, so reading it throws when no binding is in place or when
     * the binding is of another type.
     */
    val wishlistBinding: WishlistBinding
        get() = viewBinding as WishlistBinding

    fun trackAndRefreshCurrentPage() {
        // The breadcrumb is replaced on every call, even when the current page is not the products
        // page.
        TrackingEventFactory.replaceLastBreadcrumb("wishlist")
        // Before onViewCreated, pagerAdapter is null, so the safe call yields null without
        // touching wishlistBinding. An entry that is not instantiated is also null, and nothing is
        // tracked then.
        val currentFragment = pagerAdapter?.fragments?.get(wishlistBinding.viewPager.currentItem)
        if (currentFragment is WishlistProductView) {
            currentFragment.trackWishlistView()
        }
    }

    fun onBackPressed(): Boolean = false

    fun onRefresh() {}

    /**
     * onStart covers returning to the screen, where onPageSelected does not fire.
     */
    override fun onStart() {
        super.onStart()
        trackAndRefreshCurrentPage()
    }

    fun onDataCleared() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wishlistBinding.apply {
            pagerAdapter = WishListPagerAdapter(childFragmentManager)
            viewPager.adapter = pagerAdapter
            // setupWithViewPager builds the tabs from the adapter's count and getPageTitle.
            tabLayout.setupWithViewPager(wishlistBinding.viewPager)
            viewPager.addOnPageChangeListener(this@WishListFragment)
            val extras = arguments
            if (extras != null) {
                // init_filter is a pager index: 0 products, 1 brands, 2 campaigns, matching the
                // order in getItem.
                viewPager.currentItem = extras.getInt("init_filter", 0)
            }
        }
    }

    /**
     * Goes back to the first page only when another page is showing, which is exactly when
     * isEnabled is true.
     */
    override fun dismiss() {
        if (isEnabled()) wishlistBinding.viewPager.currentItem = 0
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(position: Int) {
    }

    override fun isEnabled(): Boolean = wishlistBinding.viewPager.currentItem != 0

    fun dispatchUserVisibleChanged(isVisibleToUser: Boolean) {
    }

    override fun onFavoriteChanged() {
        // presenter!! throws if no presenter is set when a favourite changes.
        presenter!!.load()
    }

    /**
     * Each page selection shows the bottom navigation again when the host is HomePageActivity,
     * then tracks the same way as onStart.
     */
    override fun onPageSelected(position: Int) {
        val hostActivity = activity
        if (hostActivity is HomePageActivity) {
            hostActivity.showBottomNavigation()
        }
        trackAndRefreshCurrentPage()
    }

    /**
     * position, id and pageIndex() all return the same number, which equals the adapter position
     * of that page in getItem.
     */
    enum class WishListPage(val position: Int) {
        WISH_LIST_PRODUCTS_PAGE(0),
        WISH_LIST_BRANDS_PAGE(1),
        WISH_LIST_CAMPAIGNS_PAGE(2);

        val id: Int get() = position

        fun pageIndex(): Int {
            return position
        }
    }

    /**
     * The 1 passed here is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
     * resumed and the others stay started.
     */
    inner class WishListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {

        /**
         * Its size of 3 must match getCount. A position outside 0..2 would throw
         * ArrayIndexOutOfBoundsException in instantiateItem.
         */
        val fragments = arrayOfNulls<Fragment>(3)

        override fun getCount(): Int {
            return 3
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> WishlistProductFragment()
                1 -> WishlistBrandFragment()
                2 -> WishlistCampaignsFragment()
                else -> throw IndexOutOfBoundsException("Index out of range.")
            }
        }

        /**
         * super may return a fragment the FragmentManager already holds instead of a new getItem
         * result. Caching here, and not in getItem, keeps the array pointing at the live fragment.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
                fragments[position] = it as Fragment
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            // Clearing the slot keeps trackAndRefreshCurrentPage from reaching a destroyed page.
            fragments[position] = null
        }

        /**
         * Unknown positions get an empty title instead of an exception, unlike getItem.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(R.string.products)
                1 -> getString(R.string.brands)
                2 -> getString(R.string.campaigns)
                else -> ""
            }
        }
    }
}
