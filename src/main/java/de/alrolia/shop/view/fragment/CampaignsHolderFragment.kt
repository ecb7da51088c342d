/*
 * Hosts a three-tab pager of current campaigns, upcoming campaigns and a tell-a-friend page, with
 * an optional holiday banner above the tabs. The binding is built by hand in createBinding.
 * onViewCreated then sets the tab list, adapter, tabs, page listener and starting page, and posts
 * loadCampaigns 200 ms later on a handler that onDestroyView clears. onResume updates the banner
 * and sends a feed-displayed event once the view model has segment info. dismiss and isEnabled
 * handle back navigation: they pass it to the current child page when that page is an enabled
 * Interactor, and otherwise return to the first tab.
 */
package de.alrolia.shop.view.fragment
import androidx.viewbinding.ViewBindings

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.foundation.text.x_2
import de.alrolia.shop.view.navigator.ActivityStarter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.home.view.ErrorMessageView
import app.locale.LocalizedSettings
import app.ui.binding.BannerTextBinding
import databinding.FragmentCampaignsHolderBinding
import androidx.appcompat.content.res.AppCompatResources
import de.alrolia.shop.R
import de.alrolia.shop.common.RegisteredFragmentPagerAdapter
import de.alrolia.shop.model.preferences.saveStringSync
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.model.tracking.model.QueryItem
import de.alrolia.shop.presenter.LoginCheckPresenter
import de.alrolia.shop.resend_email_verification.ResendEmailPopupActivity
import de.alrolia.shop.shopping_feed.services.TellAFriendFragment
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.viewmodel.CampaignsViewModel
import java.util.UUID
import javax.inject.Inject
import utils.Interactor

/**
 * Shows errors by opening the resend-verification popup, and acts as an Interactor so a host can
 * pass back presses to it.
 */
class CampaignsHolderFragment :
    HiltCampaignsHolderBaseFragment<LoginCheckPresenter, ErrorMessageView>(),
    ErrorMessageView,
    Interactor {

    @Inject
    lateinit var languageResources: LocalizedSettings

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * String resource ids, one per tab, in tab order; assigned in onViewCreated, so the adapter
     * and the layout listener read it only after that point.
     */
    private lateinit var categories: List<Int>
    /**
     * Null until onViewCreated; selectPage, dismiss and isEnabled all check it before using the
     * pager.
     */
    var pagerAdapter: CategoriesPagerAdapter? = null
    /**
     * Runs the delayed loadCampaigns call and the selectPage retries; onDestroyView removes
     * everything queued on it.
     */
    private val handler = Handler()
    /**
     * A fresh random id for each fragment instance, shared by campaign loading and both tracking
     * events so they can be correlated.
     */
    val trackingSessionId: String = UUID.randomUUID().toString()
    private val campaignsViewModel: CampaignsViewModel by viewModels()

    fun onRefreshRequested() {
    }

    /**
     * Sets tab icons and labels as arguments; "init_filter", read in onViewCreated, is not put
     * here, so the start page is DEFAULT_PAGE_INDEX unless a caller adds it.
     */
    init {
        arguments = Bundle().apply {
            putInt("selected", R.drawable.ic_campaigns_selected)
            putInt("unselected", R.drawable.ic_campaigns_unselected)
            putInt("page", 0)
            putInt("tabName", R.string.action_campaign)
            putInt("tabDescription", R.string.campaign_description)
        }
    }

    /**
     * Tells a CampaignsFragment which list to show; getItem sets it for positions 0 and 1.
     */
    enum class CampaignsPage {
        current, upcoming
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Checks the required children in order: banner, then tabLayout, then viewPager. missingId
     * always holds the one being checked, so the exception names the first absent view; for
     * example, with a banner but no tabLayout it reports the tabLayout id.
     */
    override fun createBinding(): androidx.viewbinding.ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_campaigns_holder, null, false)
        var missingId = R.id.holiday_banner_layout
        val bannerView = ViewBindings.findChildViewById<View>(view, R.id.holiday_banner_layout)
        if (bannerView != null) {
            val holidayBanner = BannerTextBinding.bind(bannerView)
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<View>(view, R.id.tabLayout) as TabLayout?
            if (tabLayout != null) {
                missingId = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById<View>(view, R.id.viewPager) as ViewPager?
                if (viewPager != null) {
                    return FragmentCampaignsHolderBinding(view as RelativeLayout, holidayBanner, tabLayout, viewPager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun clearBinding() {
    }

    /**
     * Valid only while viewBinding holds the binding returned by createBinding.
     */
    fun getBinding() = viewBinding as FragmentCampaignsHolderBinding

    /**
     * Brands load only for logged-in users; current and upcoming campaigns load every time, and
     * current campaigns are keyed to this fragment's session id.
     */
    fun loadCampaigns() {
        if (preferences.isLoggedIn()) {
            campaignsViewModel.currentBrands()
        }

        campaignsViewModel.loadCampaigns(trackingSessionId)
        campaignsViewModel.loadUpcomingCampaigns()
    }

    /**
     * Called before onViewCreated, pagerAdapter is null, so the call re-posts itself every 500 ms
     * until the adapter exists; onDestroyView cancels any retry still waiting.
     */
    fun selectPage(position: Int) {
        if (null != pagerAdapter && pagerAdapter!!.count >= position) {
            getBinding().viewPager.currentItem = position
        } else {
            handler.postDelayed({ selectPage(position) }, 500L)
        }
    }

    /**
     * The message is passed under the "email" key to the resend-verification popup instead of
     * being shown in this view.
     */
    override fun showErrorMessage(message: String) {
        val bundle = Bundle()
        bundle.putString("email", message)
        ActivityStarter.start(requireActivity(), ResendEmailPopupActivity::class.java, bundle, false)
    }

    fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        // Rechecked on every resume, so a changed preference takes effect on return; hidden by
        // default.
        if (preferences.sharedPreferences.getBoolean("shouldDisplayHolidayBanner", false)) {
            getBinding().holidayBanner.bannerLayout.visibility = View.VISIBLE
        } else
            getBinding().holidayBanner.bannerLayout.visibility = View.GONE

        TrackingEventFactory.replaceLastBreadcrumb("campaigns")

        // Without a presenter or segment info this returns early, so the referrer below is left in
        // place for a later resume.
        val presenter = presenter ?: return
        val segmentInfo = campaignsViewModel.segmentInfo ?: return
        presenter.trackingService.track(
            TrackingEventFactory.shoppingFeedDisplayed(
                segmentInfo,
                trackingSessionId,
                presenter.preferences.sharedPreferences.getString("referrer_url", "").orEmpty()
            )
        )

        // Cleared after tracking so the next feed-displayed event does not repeat this referrer.
        presenter.preferences.sharedPreferences.saveStringSync("referrer_url", "")
    }

    fun hideLoading() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().holidayBanner.editText.setOnClickListener { navigator.openSecondHand(requireActivity()) }

        // With no presenter there are no tabs; the tab-shift code and getItem positions expect
        // exactly three.
        categories = if (null == presenter) {
            emptyList()
        } else {
            arrayListOf(
                R.string.active_campaigns,
                R.string.upcoming_campaigns,
                R.string.tell_a_friend_shopping_feed
            )
        }

        pagerAdapter = CategoriesPagerAdapter(categories, childFragmentManager)
        getBinding().viewPager.adapter = pagerAdapter
        val pageCount = categories.size
        // Equal to the tab count (3), so every page stays created while swiping, instead of
        // dropping those not next to the current one.
        getBinding().viewPager.offscreenPageLimit = pageCount

        val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Position 2 is the tell-a-friend tab. Selecting it sends a listing event and, for
            // logged-out users, opens the login popup, while the page itself stays selected.
            override fun onPageSelected(position: Int) {
                if (position == 2) {
                    val params = setOf(QueryItem("source", "secondary_navigation"))
                    trackingService.track(
                        TrackingEventFactory.createListingEvent(
                            params,
                            trackingSessionId
                        )
                    )
                }

                (activity as HomePageActivity?)?.showBottomNavigation()
                if (position > 1 && !preferences.isLoggedIn()) {
                    AlroliaActivityNavigator.openLoginPopup(requireActivity(), getString(R.string.login_popup_general_message))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        getBinding().viewPager.addOnPageChangeListener(pageChangeListener)
        val tabLayout = getBinding().tabLayout
        // Tab labels come from CategoriesPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(getBinding().viewPager)

        // Only on first creation; after a restore the ViewPager keeps its saved position.
        if (null == savedInstanceState) {
            val initialFilter = requireArguments().getInt("init_filter", DEFAULT_PAGE_INDEX)
            getBinding().viewPager.currentItem = initialFilter
        }

        // Shifts the third tab's custom view once the tab layout has been measured
        val tabLayoutView = getBinding().tabLayout
        // If the tabs are not measured yet, the shift waits for the next layout pass. The listener
        // removes itself first, so it runs only once; otherwise the shift is applied straight
        // away.
        if (!tabLayoutView.isLaidOut || tabLayoutView.isLayoutRequested) {
            val listener: View.OnLayoutChangeListener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (categories.size == 3) {
                        (v as TabLayout).getTabAt(2)?.customView?.let { customTab ->
                            val pos = getBinding().tabLayout.width - customTab.x - customTab.width
                            val params = customTab.layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(pos.toInt(), 0, 0, 0)
                            customTab.layoutParams = params
                            customTab.requestLayout()
                        }
                    }
                }
            }
            tabLayoutView.addOnLayoutChangeListener(listener)
        } else {
            if (categories.size == 3) {
                tabLayoutView.getTabAt(2)?.customView?.let { customTab ->
                    val pos = getBinding().tabLayout.width - customTab.x - customTab.width
                    val params = customTab.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(pos.toInt(), 0, 0, 0)
                    customTab.layoutParams = params
                    customTab.requestLayout()
                }
            }
        }

        // The delay lets the view settle first; if the view is destroyed sooner, onDestroyView
        // removes the call.
        handler.postDelayed({ loadCampaigns() }, 200L)
    }

    override fun onDestroyView() {
        // Runs before super so no pending load or selectPage retry touches a binding that is being
        // torn down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * With no adapter, item is null and this falls through to the first-tab check; the same
     * applies when the current page is not an enabled Interactor.
     */
    override fun dismiss() {
        val adapter: CategoriesPagerAdapter? = this.pagerAdapter
        val itemPosition = if (adapter != null) {
            getBinding().viewPager.currentItem
        } else {
            DEFAULT_PAGE_INDEX
        }
        val item = adapter?.fragments?.get(itemPosition)
        if (item is Interactor && item.isEnabled()) {
            item.dismiss()
        } else {
            if (getBinding().viewPager.currentItem != DEFAULT_PAGE_INDEX) {
                getBinding().viewPager.currentItem = DEFAULT_PAGE_INDEX
            }
        }
    }

    /**
     * Mirrors dismiss and returns true exactly when dismiss would act: the current child is an
     * enabled Interactor, or the pager is not on the first tab.
     */
    override fun isEnabled(): Boolean {
        val adapter = this.pagerAdapter
        val currentItemPosition = if (adapter != null) {
            getBinding().viewPager.currentItem
        } else {
            DEFAULT_PAGE_INDEX
        }
        val item = adapter?.fragments?.get(currentItemPosition)
        return if (item is Interactor) {
            if (item.isEnabled()) {
                true
            } else {
                getBinding().viewPager.currentItem != DEFAULT_PAGE_INDEX
            }
        } else {
            if (getBinding().viewPager.currentItem != DEFAULT_PAGE_INDEX) {
                true
            } else {
                false
            }
        }
    }

    inner class CategoriesPagerAdapter(
        private val categoryIds: List<Int>,
        fm: FragmentManager
    ) : RegisteredFragmentPagerAdapter(fm) {

        /**
         * Only the tell-a-friend tab gets an icon; the others show plain text.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 2) {
                // The first of the two leading spaces is replaced by the envelope icon
                val string = SpannableString("  " + getString(categoryIds[position]))
                val imageResource =
                    if (languageResources.isPolish()) R.drawable.ic_envelope_poland else R.drawable.ic_envelope_de
                val drawable: Drawable? = AppCompatResources.getDrawable(requireContext(), imageResource)
                drawable?.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                // ALIGN_CENTER exists from API 29 (Q); older versions use ALIGN_BOTTOM.
                val span: ImageSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ImageSpan(drawable!!, ImageSpan.ALIGN_CENTER)
                } else {
                    ImageSpan(drawable!!, ImageSpan.ALIGN_BOTTOM)
                }
                // Covers only index 0, the first leading space, so the second space separates the
                // icon from the text.
                string.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                string
            } else {
                getString(categoryIds[position])
            }
        }

        /**
         * Zero when onViewCreated found no presenter.
         */
        override fun getCount(): Int {
            return categoryIds.size
        }

        /**
         * Positions 0 and 1 share CampaignsFragment and differ only in page; any position past the
         * end of categoryIds fails at the indexing line before the when runs.
         */
        override fun getItem(position: Int): Fragment {
            if (position > 1) categoryIds[position] // asserts page
            return when (position) {
                0 -> CampaignsFragment().apply { page = CampaignsPage.current }
                1 -> CampaignsFragment().apply { page = CampaignsPage.upcoming }
                2 -> TellAFriendFragment()
                else -> throw IndexOutOfBoundsException("Index out of range.")
            }
        }
    }

    fun onMenuVisibilityChanged(isVisibleToUser: Boolean) {
    }
}
