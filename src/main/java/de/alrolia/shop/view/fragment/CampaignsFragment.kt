/*
 * Shows the campaign teaser cards for either the current or the upcoming page. It feeds them from
 * view-model LiveData into a CampaignsAdapter, and while loading it shows a shimmer skeleton, an
 * empty view or a network-error compose view. Adapter callbacks for wish-list and brand actions go
 * to the presenter's interactor, and the consumer objects built with the presenter receive the
 * results; the view callbacks here then update the adapter and view model, with
 * skipCampaignsUpdate stopping the next LiveData emission from redrawing the list. Teaser display
 * and click events are built from campaign data and shared tracking state, deduplicated through
 * trackedCampaignIds and the view model's currentIndex, and flushed on pause and refresh. Reloads
 * are delegated to the parent CampaignsHolderFragment, including when a consent preference changes
 * while the fragment is started.
 */
package de.alrolia.shop.view.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.emarsys.inapp.ui.InlineInAppView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.shimmer.ShimmerFrameLayout
import de.alrolia.shop.R
import de.alrolia.shop.databinding.FragmentCampaignsBinding
import app.ui.binding.InlineBannerBinding
import app.ui.binding.ItemBrandLabelBinding
import app.ui.binding.ProgressBinding
import app.ui.binding.ProgressLayoutBinding
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.model.interactor.CampaignsFragmentInteractorImpl
import de.alrolia.shop.model.preferences.PreferencesStore
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.preferences.saveStringInBackground
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.tracking.TrackingEventFactory as TrackingData
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.model.tracking.events.Platform
import de.alrolia.shop.model.tracking.events.TeaserClickedEvent
import de.alrolia.shop.model.tracking.events.TeaserDisplayedEvent
import de.alrolia.shop.model.tracking.model.Consents
import de.alrolia.shop.model.tracking.model.TeaserEventModel
import de.alrolia.shop.presenter.BrandFavoriteCallback as BrandWishListConsumer
import de.alrolia.shop.presenter.AddCampaignObserver as CampaignAddedConsumer
import de.alrolia.shop.presenter.CampaignBrandsObserver as CampaignBrandsConsumer
import de.alrolia.shop.presenter.CampaignSaveObserver as CampaignRemovedConsumer
import de.alrolia.shop.presenter.CampaignsFragmentPresenter
import de.alrolia.shop.presenter.HomePagePresenterImpl as HomePresenter
import de.alrolia.shop.use_cases.SetupInLineInAppViewListenersUseCase
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.activity.HomePageActivity as HomeActivity
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.adapter.CampaignsAdapter
import de.alrolia.shop.view.utils.LegalContentComponent
import de.alrolia.shop.view.viewmodel.CampaignsViewModel
import decoration.SpacingItemDecoration
import app.shop.callbacks.BrandEventsListener
import app.shop.callbacks.CampaignsListener
import app.locale.LocalizedSettings
import base.BaseProductsAdapter
import utils.RemoteConfigHelper
import app.home.view.CampaignItemView
import de.alrolia.shop.model.response.cart.UserData
import views.CampaignsView
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

class CampaignsFragment :
    HiltCampaignsBaseFragment<CampaignsFragmentPresenter, CampaignsView, CampaignsAdapter>(),
    CampaignsListener,
    CampaignsView,
    BrandEventsListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The cast holds because createBinding below builds and returns a FragmentCampaignsBinding.
     */
    val binding: FragmentCampaignsBinding get() = viewBinding as FragmentCampaignsBinding
    val viewModel: CampaignsViewModel by viewModels()
    /**
     * Created once per fragment instance and used for teaser-displayed events; click tracking uses
     * the home presenter's pageViewId instead, and wish-list tracking uses this fragment
     * presenter's one.
     */
    val pageViewId = UUID.randomUUID().toString()

    @Inject
    lateinit var firebaseRemoteConfigUtil: RemoteConfigHelper

    /**
     * Kept in the fragment rather than the view, so onViewCreated can reuse one decoration
     * instance across view recreations.
     */
    private var campaignItemDecoration: SpacingItemDecoration? = null

    // Skips the next campaigns update after the wish list state of a campaign was changed here
    private var skipCampaignsUpdate: Boolean = false

    @Inject
    lateinit var languageResourcesProvider: LocalizedSettings

    @Inject
    lateinit var setupInLineInAppViewListenersUseCase: SetupInLineInAppViewListenersUseCase

    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    @Inject
    lateinit var persistentSharedPreferences: PreferencesStore

    /**
     * Selects which LiveData onViewCreated observes and gates all teaser tracking, which runs only
     * for the current page.
     */
    var page: CampaignsHolderFragment.CampaignsPage = CampaignsHolderFragment.CampaignsPage.current

    /**
     * Posted 200 ms after updateLoadingState; submitCampaigns with a non-empty list and
     * onDestroyView remove it, so the error state appears only if no campaigns arrived in time.
     */
    val progressRunnable = Runnable {
        showErrorState()
    }

    /**
     * Arguments are set in the constructor, so every instance carries these tab values; the "page"
     * argument is always 0, independent of the page field.
     */
    init {
        val args = Bundle()
        args.putInt("selected", R.drawable.ic_campaigns_selected)
        args.putInt("unselected", 2131230999)
        args.putInt("page", 0)
        args.putInt("tabName", R.string.action_campaign)
        args.putInt("tabDescription", R.string.campaign_description)
        arguments = args
    }

    /**
     * Campaign ids already handled by onCampaignDisplayed since the last refresh or pause; both
     * clear it, so a campaign is reported again after the user comes back.
     */
    private val trackedCampaignIds = ArrayList<String>()

    fun onPageSelected() {}

    /**
     * Marks the brand in the adapter and takes it out of the view model's brand list. Tracking
     * falls back to an empty page view id when the presenter is null.
     */
    override fun onCampaignItemTapped(brand: Brand, position: Int, campaign: Campaign) {
        val adapter = this@CampaignsFragment.adapter as CampaignsAdapter?
        adapter?.markBrandFavorite(brand, position, campaign)

        // Subtracting builds a new list without the first element equal to brand, and assigning it
        // notifies observers; onBrandFollowed does the reverse with plus.
        viewModel.brandsLiveData.value = viewModel.currentBrands() - brand
        viewModel.trackBrandAddedToWishlist(brand.id, presenter?.pageViewId ?: "")
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so consent changes made while the fragment is
        // stopped do not trigger a reload.
        persistentSharedPreferences.preferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * A null campaign is ignored. Each campaign id is handled once until trackedCampaignIds is
     * cleared, and an event is sent only when the position differs from the last tracked one. For
     * example, positions 3, 3, 4 send events for 3 and 4, yet all three ids are still recorded.
     */
    override fun onCampaignDisplayed(position: Int, listItemIndex: Int, campaign: Campaign?, type: String?) {
        if (campaign != null) {
            if (!trackedCampaignIds.contains(campaign.id)) {
                val model = viewModel
                // a position is tracked only once in a row
                if (model.currentIndex != position) {
                    val teaserEvents = listOf(
                        TeaserEventModel(
                            false,
                            Math.abs(position),
                            campaign.id,
                            campaign.name,
                            campaign.target.url,
                            listItemIndex,
                            type.orEmpty()
                        )
                    )
                    // The referrer URL goes into this event and is then cleared in the background,
                    // so only the first display event after a referral carries it.
                    val preferences = this@CampaignsFragment.preferences
                    val event: TeaserDisplayedEvent =
                        TrackingData.teaserDisplayed(pageViewId, preferences.getReferrerUrl(), teaserEvents)
                    model.trackingService.track(event)
                    preferences.preferences.saveStringInBackground("referrer_url", "")
                    model.currentIndex = position
                }
                trackedCampaignIds.add(campaign.id)
            }
        }
    }

    /**
     * Runs only when the host activity is a HomeActivity; otherwise nothing is tracked and no
     * navigation happens. The type becomes "premium campaign" when the campaign has the "premium"
     * flag and either the user is a demo user or the remote config flag is on; otherwise the
     * caller's type is kept.
     */
    override fun onCampaignClicked(
        campaign: Campaign,
        image: SimpleDraweeView?,
        titleTextView: TextView?,
        campaignDesignVersion: Int,
        listItemIndex: Int,
        type: String
    ) {
        (requireActivity() as? HomeActivity)?.let { activity ->
            val campaignType = if (campaign.flags.contains("premium") && (
                        activity.featureConfig.isDemoUser() ||
                                activity.featureConfig.remoteConfig.getBoolean("and_isPremiumCampaignEnabled")
                        )
            ) {
                "premium campaign"
            } else {
                type
            }
            // The activity's presenter is cast to HomePresenter to reach its tracking service and
            // page view id.
            val homePresenter = activity.presenter as HomePresenter
            val trackingService: TrackingService = homePresenter.trackingService
            val trackingCampaignId = campaign.trackingCampaignId
            val title = campaign.name
            val url = campaign.target.url
            val positionedBy = campaign.positionedBy
            val clickPageViewId = homePresenter.pageViewId
            // The breadcrumbs list is shared tracking state and is changed in place, so these
            // changes persist into later events. Example: with ["shop", "A"], clicking campaign B
            // gives ["shop", "A", "B"], and clicking A again adds nothing; a campaign with no
            // tracking id resets the list to ["shop", title].
            val breadcrumbs = TrackingData.breadcrumbs
            if (!trackingCampaignId.isNullOrEmpty() && !breadcrumbs.contains(trackingCampaignId)) {
                breadcrumbs.add(trackingCampaignId)
            }
            // without a tracking id the breadcrumbs start again at the shop
            if (trackingCampaignId.isNullOrEmpty()) {
                breadcrumbs.clear()
                breadcrumbs.add("shop")
                breadcrumbs.add(title)
            }
            val channel = TrackingData.currentScreen
            // Uppercases the default locale's language, e.g. "de" becomes "DE".
            val languageCode = Locale.getDefault().language.uppercase(Locale.getDefault())
            val customerId = TrackingData.getSharedPreferences().getShopVisitorId()
            val visitorId = TrackingData.sessionId
            val eventId = android.support.v4.media.a_2.a()
            // Only the copy that is sent drops empty entries, such as an empty title; the shared
            // list keeps them.
            val filteredBreadcrumbs = breadcrumbs.filter { it.isNotEmpty() }
            val platform: Platform = TrackingData.getPlatform()
            val segments = TrackingData.getSharedPreferences().getTestGroupSet().toList()
            val consents: Consents = TrackingData.buildConsents()
            val appVersion = TrackingData.buildSourceId()
            // Tracking is done before openCampaign, so the event is sent even though the screen is
            // left right after.
            trackingService.track(
                TeaserClickedEvent(
                    "shopping-feed-teaser-clicked",
                    trackingCampaignId,
                    title,
                    url,
                    campaignDesignVersion,
                    listItemIndex,
                    campaignType,
                    positionedBy,
                    channel,
                    languageCode,
                    null,
                    null,
                    customerId,
                    visitorId,
                    null,
                    eventId,
                    true,
                    clickPageViewId,
                    null,
                    segments,
                    filteredBreadcrumbs,
                    platform,
                    appVersion,
                    consents
                )
            )
            // The image and title views may be null; they are handed to the navigator as they are.
            activity.navigator.openCampaign(activity, campaign, image, titleTextView)
        }
    }

    /**
     * Does nothing when the presenter is null; onBrandCampaignClicked makes the same call.
     */
    override fun onBrandClicked(brand: Brand, position: Int) {
        presenter?.addBrandToWishList(brand, position)
    }

    /**
     * Asks the interactor to remove the campaign from the wish list; CampaignRemovedConsumer
     * receives the result together with the presenter, campaign and position.
     */
    override fun onCampaignToggled(position: Int, campaign: Campaign?) {
        presenter?.let {
            (it.interactor as CampaignsFragmentInteractorImpl).removeCampaignFromWishList(campaign)
                .subscribe(CampaignRemovedConsumer(it, campaign, position))
        }
    }

    /**
     * Reverts the favorite mark at the position and reports that adding to the wish list failed. A
     * negative position skips the adapter update but still shows the message. The isAdded check
     * keeps getString from running on a detached fragment.
     */
    override fun onCampaignShared(position: Int, campaign: Campaign?) {
        if (isAdded) {
            (adapter as CampaignsAdapter?)?.let {
                if (position >= 0) {
                    it.setFavorite(position, false, false)
                    it.notifyItemChanged(position)
                }
            }
            showSnackbar(getString(R.string.error_adding_to_wishlist))
        }
    }

    /**
     * The skip flag is set before the view-model update, so the LiveData emission it causes does
     * not rebuild the list; the adapter instead updates only this item through addToWishList.
     * Upcoming and running campaigns use different view-model calls.
     */
    override fun onCampaignLiked(position: Int, campaign: Campaign) {
        if (isAdded) {
            showSnackbar(getString(R.string.campaign_is_added_to_wishlist))
            skipCampaignsUpdate = true
            if (campaign.isUpcoming) {
                viewModel.updateWishListCampaign(campaign, true)
            } else {
                viewModel.setCampaignAddedToWishList(campaign, true)
            }
            (adapter as CampaignsAdapter?)?.addToWishList(position, campaign)
        }
    }

    /**
     * Sets the skip flag as in onCampaignLiked. Only upcoming campaigns are removed from the
     * adapter list; for others, only the view model changes.
     */
    override fun onCampaignOpened(position: Int, campaign: Campaign) {
        if (isAdded) {
            skipCampaignsUpdate = true
            if (campaign.isUpcoming) {
                viewModel.updateWishListCampaign(campaign, false)
                (adapter as CampaignsAdapter?)?.removeFromWishList(position)
            } else {
                viewModel.setCampaignAddedToWishList(campaign, false)
            }
        }
    }

    /**
     * With a presenter present, a null campaign throws on the non-null assertion. The brand
     * request goes into the presenter's subscriptions, and onCampaignUnfavorited then adds the
     * campaign to the wish list, so one click triggers both requests.
     */
    override fun onCampaignFavoriteClicked(position: Int, campaign: Campaign?) {
        presenter?.let {
            it.addSubscription(
                (it.interactor as CampaignsFragmentInteractorImpl).getBrandsByCampaignId(campaign!!)
                    .subscribe(CampaignBrandsConsumer(it, campaign, position))
            )
        }
        onCampaignUnfavorited(position, campaign)
    }

    /**
     * Delegates to onBrandFavoriteToggled, which adds the brand to the wish list.
     */
    override fun onBrandVisited(brand: Brand, position: Int, campaign: Campaign) {
        onBrandFavoriteToggled(brand, position, campaign)
    }

    override fun onBrandFollowed(brand: Brand, position: Int) {
        (adapter as CampaignsAdapter?)?.unmarkBrandFavorite(brand, position)
        viewModel.brandsLiveData.value = viewModel.currentBrands() + brand
    }

    override fun onBrandCampaignClicked(brand: Brand, position: Int, campaign: Campaign?) {
        presenter?.addBrandToWishList(brand, position)
    }

    /**
     * On the current page, the stored teaser events and tracked ids are reset before a display
     * tracking call, so the visible cards are reported afresh. The skeleton is then shown, the
     * error is cleared asynchronously through postValue, a new loading timer is posted and the
     * parent reloads.
     */
    override fun refreshCampaigns() {
        isRefreshing = false
        if (page == CampaignsHolderFragment.CampaignsPage.current) {
            viewModel.teaserEvents = emptyList()
            trackedCampaignIds.clear()
            (adapter as CampaignsAdapter?)?.let { adapter ->
                if (adapter.items.isNotEmpty()) {
                    viewModel.sendTeaserDisplayedTracking(pageViewId)
                }
            }
        }
        binding.shimmerFrameLayout.isVisible = true
        emptyView.isGone = true
        viewModel.errorLiveData.postValue(null)
        updateLoadingState()
        (parentFragment as? CampaignsHolderFragment)?.loadCampaigns()
    }

    /**
     * Despite its name, this adds the campaign to the wish list; a null campaign throws once the
     * presenter exists.
     */
    override fun onCampaignUnfavorited(position: Int, campaign: Campaign?) {
        presenter?.let {
            (it.interactor as CampaignsFragmentInteractorImpl).addCampaignToWishList(campaign)
                .subscribe(CampaignAddedConsumer(it, campaign!!, position))
        }
    }

    /**
     * Redraws every item so the adapter shows its stored state again, then reports that the
     * removal from the wish list failed.
     */
    override fun showEmptyState() {
        (adapter as CampaignsAdapter?)?.notifyDataSetChanged()
        showSnackbar(getString(R.string.is_not_removed_from_wishlist))
    }

    override fun showLoginPopup() {
        de.alrolia.shop.view.navigator.AlroliaActivityNavigator.openLoginPopup(requireActivity(), getString(R.string.login_popup_general_message))
    }

    /**
     * Written to the base fragment's preferences, not to persistentSharedPreferences.
     */
    override fun disablePasswordResetPopup() {
        preferences.preferences.saveBoolean("passwordResetPopup", false)
    }

    override fun onBrandDetailsClicked(itemData: Brand) {}

    /**
     * A null brand sends a null id, but campaign must be non-null or the assertion throws. The
     * subscription is tied to the presenter through addSubscription.
     */
    override fun onBrandFavoriteToggled(brand: Brand?, position: Int, campaign: Campaign?) {
        presenter?.let {
            it.addSubscription(
                (it.interactor as CampaignsFragmentInteractorImpl).addBrandToWishList(brand?.id)
                    .subscribe(BrandWishListConsumer(it, brand, position, campaign!!))
            )
        }
    }

    /**
     * Setting this fragment as the adapter's presenter and guest listener routes the adapter
     * callbacks to the methods above.
     */
    override fun createAdapter(): BaseProductsAdapter<*, *> =
        CampaignsAdapter(utils, requireContext(), preferences).apply {
            presenter = this@CampaignsFragment
            guestListener = this@CampaignsFragment
            featureFlags = firebaseRemoteConfigUtil
        }

    /**
     * The runnable is removed first so showErrorState cannot run against a destroyed view.
     * Clearing scroll listeners drops the CampaignsScrollListener added in onViewCreated, so a
     * recreated view does not collect duplicates.
     */
    override fun onDestroyView() {
        binding.shimmerFrameLayout.removeCallbacks(progressRunnable)
        recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    fun onEmptyStateRequested() {}

    /**
     * On the current page, only events not yet sent are tracked, as a copied list. Both stores are
     * then emptied so the cards are counted again on return.
     */
    override fun onPause() {
        if (page == CampaignsHolderFragment.CampaignsPage.current) {
            // send the teaser events that have not been tracked yet
            val unTrackedEvents = viewModel.teaserEvents
                .filter { teaserEvent -> !teaserEvent.wasEventSent }
            viewModel.trackTeaserDisplayed(pageViewId, ArrayList(unTrackedEvents))
            viewModel.teaserEvents = emptyList()
            trackedCampaignIds.clear()
        }
        super.onPause()
    }

    /**
     * The brands go to the view model as a one-entry map and straight into the adapter's map.
     * Payload 4 lets the adapter rebind only part of the item at that position.
     */
    override fun onCampaignBrandsLoaded(position: Int, campaign: Campaign, brands: List<Brand>) {
        val map = HashMap<Campaign, List<Brand>>()
        map[campaign] = brands
        viewModel.setBrandsByCampaigns(map)
        (adapter as CampaignsAdapter?)?.let {
            it.brandsByCampaign[campaign] = brands
            it.notifyItemChanged(position, 4)
        }
    }

    override fun onStop() {
        super.onStop()
        persistentSharedPreferences.preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Listens on persistentSharedPreferences for this single key. The list is scrolled to the top
     * before reloading so the refreshed feed starts at its first card.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "isLimangoInternesTracking2ConsentAccepted") {
            recyclerView.scrollToPosition(0)
            refreshCampaigns()
        }
    }

    /**
     * Inflates the layout without a parent and checks each required view, throwing a
     * NullPointerException that names the missing resource. The list, swipe layout and both
     * progress bindings are only checked, never kept, and the root must be a RelativeLayout or the
     * cast throws.
     */
    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.fragment_campaigns, null, false)
        val composeNetworkError = root.findViewById<ComposeView>(R.id.compose_networkError)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.compose_networkError)
            )
        val composeView = root.findViewById<ComposeView>(R.id.compose_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.compose_view)
            )
        val ihpInlineMessageView = root.findViewById<View>(R.id.ihpInlineMessage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.ihpInlineMessage)
            )
        // Looked up inside the inline message view, not from the root.
        val inlineInAppView = ihpInlineMessageView.findViewById<InlineInAppView>(R.id.inlineInAppView)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    ihpInlineMessageView.resources.getResourceName(R.id.inlineInAppView)
            )
        val ihpInlineMessage = InlineBannerBinding(ihpInlineMessageView as ConstraintLayout, inlineInAppView)
        val layoutProgressBar = root.findViewById<View>(R.id.layoutProgressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutProgressBar)
            )
        ProgressLayoutBinding.bind(layoutProgressBar)
        val loadingIndicatorView = root.findViewById<View>(R.id.loadingIndicatorView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.loadingIndicatorView)
            )
        ProgressBinding.bind(loadingIndicatorView)
        val nativeAllInlineMessageView = root.findViewById<View>(R.id.nativeAllInlineMessage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.nativeAllInlineMessage)
            )
        val nativeAllInlineMessage = ItemBrandLabelBinding.bind(nativeAllInlineMessageView)
        root.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.recyclerView)
            )
        val shimmerFrameLayout = root.findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.shimmerFrameLayout)
            )
        val shimmerFrameLayoutContent = root.findViewById<LinearLayout>(R.id.shimmerFrameLayoutContent)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.shimmerFrameLayoutContent)
            )
        root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.swipeRefreshLayout)
            )
        return FragmentCampaignsBinding(
            root as RelativeLayout,
            composeNetworkError,
            composeView,
            ihpInlineMessage,
            nativeAllInlineMessage,
            shimmerFrameLayout,
            shimmerFrameLayoutContent
        )
    }

    /**
     * When no campaigns are loaded yet, three placeholders (i = 0, 1, 2) are inflated without
     * attaching and handed to the presenter's view as a CampaignItemView. This fragment's
     * onCampaignDisplayed(View) adds such views to the shimmer content.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter?.run {
            val shimmerContent = binding.shimmerFrameLayoutContent
            if (viewModel.campaignsLiveData.value.isNullOrEmpty()) {
                for (i in 0..2) {
                    (this.view as CampaignItemView).onCampaignDisplayed(
                        LayoutInflater.from(shimmerContent.context).inflate(
                            R.layout.placeholder_campaign_new,
                            shimmerContent,
                            false
                        )
                    )
                }
            }
        }
        // Either starts the 200 ms timer or, with the skeleton off, shows the error state at once.
        updateLoadingState()
        // The decoration is kept in a fragment field. A view recreated later gets the same
        // decoration added to its list once.
        if (campaignItemDecoration != null) {
            // Resetting positionFilter to 0 and removing before adding keeps the spacing from
            // being applied twice.
            campaignItemDecoration?.positionFilter = 0
            recyclerView.removeItemDecoration(campaignItemDecoration!!)
            recyclerView.addItemDecoration(campaignItemDecoration!!)
        } else {
            // The first view gets a zero-spacing decoration that only adds a bottom space from the
            // dimension resource.
            campaignItemDecoration = SpacingItemDecoration(0, 0).apply {
                bottomSpace = resources.getDimensionPixelSize(R.dimen.campaign_card_items_top_space)
            }
            recyclerView.addItemDecoration(campaignItemDecoration!!)
        }
        // A new listener is added for each view; onDestroyView clears it.
        recyclerView.addOnScrollListener(CampaignsScrollListener(this))
        setupInLineInAppViewListenersUseCase.setupListeners(
            requireActivity(),
            binding.nativeAllInlineMessage.nativeAllInlineAppView,
            binding.ihpInlineMessage.inlineInAppView
        )

        // draw campaign cards
        if (page == CampaignsHolderFragment.CampaignsPage.upcoming) {
            // The flag is reset after every emission, so exactly one update is skipped. If the
            // emission caused by a like never arrives, the next real update is dropped instead.
            viewModel.upcomingCampaignsLiveData.observe(viewLifecycleOwner) { campaigns ->
                if (!skipCampaignsUpdate) {
                    submitCampaigns(campaigns)
                }
                skipCampaignsUpdate = false
            }
            // Only the upcoming page observes this map. Entries are merged into the adapter's map
            // and everything is redrawn.
            viewModel.brandsByCampaignLiveData.observe(viewLifecycleOwner) { map ->
                (adapter as CampaignsAdapter?)?.apply {
                    brandsByCampaign.putAll(map)
                    notifyDataSetChanged()
                }
            }
        } else {
            viewModel.campaignsLiveData.observe(viewLifecycleOwner) {
                if (!skipCampaignsUpdate) {
                    submitCampaigns(it)
                }
                skipCampaignsUpdate = false
            }
        }

        // Legal footer links: the imprint opens LegalPageActivity for German settings and the
        // data-protection page otherwise, and privacy settings opens the second layer of the
        // consent banner.
        binding.composeView.setContent {
            LegalContentComponent(
                agbClicked = {
                    navigator.openActivity(
                        requireActivity(),
                        HtmlSitesActivity::class.java,
                        HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_agb),
                        true
                    )
                },
                privacyPoliceClicked = {
                    navigator.openActivity(
                        requireActivity(),
                        HtmlSitesActivity::class.java,
                        HtmlSitesActivity.UrlArguments.createDeepLinkArgs(
                            languageResourcesProvider.baseUrl,
                            fromDeepLink = false,
                            homeScreenSettings = false
                        ),
                        true
                    )
                },
                imprintClicked = {
                    if (languageResourcesProvider.isGerman()) {
                        navigator.openActivity(requireActivity(), LegalPageActivity::class.java, true)
                    } else {
                        navigator.openActivity(
                            requireActivity(),
                            HtmlSitesActivity::class.java,
                            HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_data_protection),
                            true
                        )
                    }
                },
                privacySettingsClicked = {
                    showUsercentricsBannerUseCase.showSecondLayer(requireContext())
                }
            )
        }

        binding.composeNetworkError.setContent {
            NetworkErrorComponent()
        }

        // An error shows the error state and network-error view only while the adapter is empty.
        // With items present, the list stays and the error view is hidden.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if ((adapter as CampaignsAdapter).itemCount <= 0) {
                    showErrorState()
                    binding.composeNetworkError.isVisible = true
                } else {
                    binding.composeNetworkError.isVisible = false
                }
            } else {
                binding.composeNetworkError.isVisible = false
            }
        }
    }

    /**
     * Target for the skeleton placeholders built in onViewCreated.
     */
    override fun onCampaignDisplayed(view: View) {
        binding.shimmerFrameLayoutContent.addView(view)
    }

    /** Loading more on scrolling is switched on by Remote Config. */
    fun isInfiniteScrollEnabled(): Boolean =
        firebaseRemoteConfigUtil.remoteConfig.getBoolean("and_isInfiniteScrollEnabled")

    /** Loads the feed again, with the campaigns added since. */
    fun loadMore() {
        (parentFragment as? CampaignsHolderFragment)?.loadCampaigns()
    }

    /** Each campaign of a carousel at list position counts as shown, with its carousel index. */
    fun addCarouselImpressions(cellIndex: Int, position: Int, campaigns: List<Campaign>, type: String) {
        // Each carousel campaign is added with the list position and its own index in the
        // carousel, with the flag false.
        campaigns.forEachIndexed { index, campaign ->
            viewModel.addTeaserEvent(campaign, position, index, false)
        }
    }

    /** The loaded user data (bag count) is shown by the home screen's badge. */
    override fun showUserData(userData: UserData) {
        (activity as? HomeActivity)?.showUserData(userData)
    }

    /**
     * Opens the login screen with no extra arguments and false as the last flag.
     */
    override fun navigateToLogin() {
        navigator.openActivity(requireActivity(), LoginActivity::class.java, null, false)
    }

    @Suppress("MagicNumber")
    private fun showErrorState() {
        binding.shimmerFrameLayout.isGone = true
        emptyView.isVisible = true
    }

    /**
     * Function to check whether skeleton screen should be idsplayed or not.
     * If the skeleton screen is disabled through the remote config toggel,
     * the error text will be displayed directly on screen load.
     */
    private fun updateLoadingState() {
        // Every call posts a fresh runnable. For example, if campaigns arrive after 150 ms,
        // submitCampaigns removes the pending runnable and the empty view never appears.
        val isSkeletonEnabled = firebaseRemoteConfigUtil.isSkeletonEnabled()
        if (isSkeletonEnabled) {
            binding.shimmerFrameLayout.postDelayed(progressRunnable, 200L)
        } else {
            showErrorState()
        }
    }

    @Suppress("LongParameterList")
    private fun submitCampaigns(campaigns: List<Campaign>) {
        // Campaigns to show end the loading state and its error text.
        if (campaigns.isNotEmpty()) {
            binding.shimmerFrameLayout.removeCallbacks(progressRunnable)
            binding.shimmerFrameLayout.isGone = true
            emptyView.isGone = true
        }
        (adapter as CampaignsAdapter?)?.apply {
            clearCampaigns()
            setItems(campaigns)
            // always track only the current page, not the upcoming one
            if (items.isNotEmpty() && page == CampaignsHolderFragment.CampaignsPage.current) {
                if (items[0].carouselCampaigns.isEmpty()) {
                    viewModel.addTeaserEvent(items[0], 1, 0, true)
                } else {
                    items.getOrNull(1)?.let {
                        viewModel.addTeaserEvent(it, 2, null, false)
                    }
                }
                viewModel.sendTeaserDisplayedTracking(pageViewId)
            }
        }
    }
}
