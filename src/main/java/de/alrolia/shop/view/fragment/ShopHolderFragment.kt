/*
 * Hosts the shop's category tabs: a TabLayout tied to a ViewPager whose pages come from the
 * categories the presenter publishes. onViewCreated wires up the pager, pull to refresh and the
 * banner, then observes categoriesLiveData. The first non-empty list fills the pager adapter and
 * ends the observation, and when initialTabName is set a tab is picked a second later. Page
 * fragments are cached in the presenter's items list, and the adapter reuses them. On each resume
 * the holiday banner is shown or hidden from preferences and a main-page-displayed tracking event
 * is sent.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import views.OutletView as OutletCategoriesView
import databinding.FragmentShopHolderBinding
import databinding.HolidayBannerBinding
import databinding.LayoutProgressBarTransparentBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.OutletHolderFragmentInteractorImpl
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.tracking.TrackingEventFactory as TrackingParameters
import de.alrolia.shop.model.tracking.events.OneShopMainPageDisplayedEvent
import de.alrolia.shop.presenter.OutletCategoriesPresenter
import de.alrolia.shop.view.activity.HomePageActivity
import java.util.Locale
import utils.BackPressHandler

open class ShopHolderFragment(private val initialTabName: String? = null) :
    InjectableMvpFragment<OutletCategoriesPresenter, OutletCategoriesView>(), OutletCategoriesView,
    Observer<List<Category>>, BackPressHandler {
    private val binding get() = viewBinding as FragmentShopHolderBinding
    /**
     * This is set in onViewCreated before categories are observed, so onChanged always finds it
     * initialized.
     */
    private lateinit var viewPagerAdapter: ShopHolderPagerAdapter

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    // Binds the inflated layout by hand; a missing view fails with its resource name.
    override fun createBinding(): androidx.viewbinding.ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_shop_holder, null, false)
        // missingId moves forward before each lookup, so the exception names the first view that
        // was not found. If only the tabLayout is absent, the message names that view's resource.
        var missingId = R.id.fakeSwipeRefreshLayout
        val fakeSwipeRefreshLayout =
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.fakeSwipeRefreshLayout) as SwipeRefreshLayout?
        if (fakeSwipeRefreshLayout != null) {
            missingId = R.id.holiday_banner_layout
            val holidayBannerView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.holiday_banner_layout)
            if (holidayBannerView != null) {
                val holidayBanner = HolidayBannerBinding.bind(holidayBannerView)
                missingId = R.id.layout_progress_bar_transparent
                val progressBarView =
                    androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.layout_progress_bar_transparent)
                if (progressBarView != null) {
                    LayoutProgressBarTransparentBinding.bind(progressBarView)
                    missingId = R.id.tabLayout
                    val tabLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.tabLayout) as TabLayout?
                    if (tabLayout != null) {
                        missingId = R.id.viewPager
                        val viewPager = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.viewPager) as ViewPager?
                        if (viewPager != null) {
                            return FragmentShopHolderBinding(
                                view as RelativeLayout,
                                fakeSwipeRefreshLayout,
                                holidayBanner,
                                tabLayout,
                                viewPager
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun clearBinding() {}

    // The presenter never loads user data for this page.
    override fun showUserData(userData: de.alrolia.shop.model.response.cart.UserData) {}

    /**
     * The subscription is added to the presenter, which holds it with its other subscriptions;
     * with no presenter no fetch starts.
     */
    fun loadCategories() {
        val presenter = presenter
        if (presenter != null) {
            presenter.addSubscription(
                (presenter.interactor as OutletHolderFragmentInteractorImpl).fetchCategories()
                    .subscribe(presenter.CategoriesObserver(false, false))
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The banner follows the stored flag, which defaults to hidden, on every resume. A banner
        // closed with its button comes back on the next resume while the flag is still true.
        if (preferences.sharedPreferences.getBoolean("shouldDisplayHolidayBanner", false)) {
            binding.holidayBannerLayout.banner.visibility = View.VISIBLE
        } else {
            binding.holidayBannerLayout.banner.visibility = View.GONE
        }
        // The last breadcrumb is replaced before the breadcrumbs are read below, so the event
        // carries shop as its final entry, with empty entries dropped.
        TrackingParameters.replaceLastBreadcrumb("shop")
        val presenter = presenter
        if (presenter != null) {
            val trackingService = presenter.trackingService
            val pageViewId = presenter.pageViewId
            val clientId = TrackingParameters.buildSourceId()
            val country = de.alrolia.shop.model.tracking.TrackingCountry.d().uppercase(Locale.getDefault())
            val customerId = TrackingParameters.currentScreen
            val sessionId = TrackingParameters.sessionId
            val timestamp = android.support.v4.media.a_2.a()
            val breadcrumbs = TrackingParameters.breadcrumbs.filter { it.isNotEmpty() }
            val platform = TrackingParameters.getPlatform()
            val userGroups = TrackingParameters.getSharedPreferences().getTestGroupSet().toList()
            val consents = TrackingParameters.buildConsents()
            val appVersion = de.alrolia.shop.BuildConfig.VERSION_NAME
            // This is sent on every resume with newPageView true; if the presenter has no tracking
            // service the event is skipped.
            trackingService?.track(
                OneShopMainPageDisplayedEvent(
                    shopClientId = clientId,
                    countryCode = country,
                    customerId = customerId,
                    shopSessionId = sessionId,
                    shopVisitorId = TrackingParameters.getSharedPreferences().getShopVisitorId(),
                    occurredAt = timestamp,
                    newPageView = true,
                    pageViewId = pageViewId,
                    pageVariantIds = userGroups,
                    breadcrumbs = breadcrumbs,
                    platform = platform,
                    shopVersion = appVersion,
                    consents = consents
                )
            )
        }
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        showProgress()

        binding.holidayBannerLayout.closeButton.setOnClickListener {
            binding.holidayBannerLayout.banner.visibility = View.GONE
        }

        // Pull to refresh fetches the categories again; the spinner is stopped in onChanged.
        binding.fakeSwipeRefreshLayout.setOnRefreshListener { loadCategories() }

        viewPagerAdapter = ShopHolderPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = viewPagerAdapter

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Each selection shows the bottom navigation and runs setupUi on that page's fragment,
            // taken from the same cache that getItem fills.
            override fun onPageSelected(position: Int) {
                (requireActivity() as HomePageActivity).showBottomNavigation()
                val fragment = viewPagerAdapter.getItem(position)
                fragment.setupUi()
            }
        })
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        presenter?.categoriesLiveData?.observe(viewLifecycleOwner, this)
    }

    /**
     * Returns the pager to the first tab; isEnabled below is true exactly when this call would
     * change the page.
     */
    override fun dismiss() {
        if (binding.viewPager.currentItem != DEFAULT_PAGE_INDEX) {
            binding.viewPager.currentItem = DEFAULT_PAGE_INDEX
        }
    }

    override fun onChanged(value: List<Category>) {
        // Only the first non-empty list is taken. It fills the adapter, keeps every page alive by
        // setting the offscreen limit to the list size, and removes this observer so later lists
        // are ignored. An empty list leaves the observer in place for the next emission.
        if (value.isNotEmpty()) {
            viewPagerAdapter.categories = value
            viewPagerAdapter.notifyDataSetChanged()
            binding.viewPager.offscreenPageLimit = value.size
            presenter?.categoriesLiveData?.removeObserver(this)
        }
        // The refresh spinner stops on every emission, whether the list is empty or not.
        binding.fakeSwipeRefreshLayout.isRefreshing = false
        // The tab search runs on each emission while initialTabName is set; on an empty list it
        // finds nothing.
        if (initialTabName != null) {
            showTab(value)
        }
    }

    private fun showTab(list: List<Category>) {
        // This runs one second later on the main looper. return@forEachIndexed only skips to the
        // next category, so every case-insensitive match sets the page and the last match wins.
        // For sale and the categories Startpage, Sale and Summer Sale, the pager ends on index 2.
        Handler(requireActivity().mainLooper).postDelayed({
            list.forEachIndexed { index, category ->
                if (category.name.contains(initialTabName!!, true)) {
                    binding.viewPager.currentItem = index
                    return@forEachIndexed
                }
            }
        }, 1000)
    }

    override fun isEnabled(): Boolean {
        return binding.viewPager.currentItem != DEFAULT_PAGE_INDEX
    }

    inner class ShopHolderPagerAdapter(fm: androidx.fragment.app.FragmentManager) : androidx.fragment.app.FragmentStatePagerAdapter(fm, 0) {

        /**
         * onChanged replaces this list as a whole. getCount follows its size, so the pager stays
         * empty until the first list arrives.
         */
        var categories: List<Category> = listOf()

        override fun getCount(): Int {
            return categories.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // A category named startpage, in any letter case, gets the app's own title string; all
            // other categories show their name.
            return if ("startpage".equals(categories[position].name, true)) {
                this@ShopHolderFragment.getString(R.string.shop_startpage)
            } else {
                categories[position].name
            }
        }

        override fun getItem(position: Int): BaseMvpFragment<*, *, *> {
            // presenter.items caches page fragments by position, so a page requested again reuses
            // its fragment; this line requires a presenter to be set.
            val items = presenter!!.items

            return if (items.size > position) {
                items[position] as BaseMvpFragment<*, *, *>
            } else {
                // A new page is appended at the end of the list, so it sits at index position only
                // when every lower position already has a fragment. Position 0 becomes the start
                // page and every other position an OutletExpandableFragment.
                if (position == DEFAULT_PAGE_INDEX) {
                    StartPageFragment()
                } else {
                    OutletExpandableFragment().apply {
                        // page_index is added to the fragment's existing arguments, or to a new
                        // Bundle when it has none.
                        setArguments(let { arg -> arg.arguments ?: Bundle() }.also { argBundle ->
                            argBundle.putInt("page_index", position)
                        })
                    }
                }.also(items::add)
            }
        }
    }
}
