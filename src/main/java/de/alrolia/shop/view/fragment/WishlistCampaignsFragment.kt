/*
 * Shows the user's wishlisted and upcoming campaigns in a list, with an empty "discover" state
 * until a non-empty campaign list has been seen once. A fragment-scoped CampaignsViewModel
 * publishes LiveData that the view observers push into a single CampaignsAdapter. User actions
 * update the adapter right away and then the view model. The ignoreNextUpdate flag makes the next
 * observer emission skip its adapter update, so the locally applied change is not redrawn. Add and
 * remove requests for campaigns and brands go through the presenter's interactor, with results
 * handled by subscriber objects.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.facebook.drawee.view.SimpleDraweeView
import de.alrolia.shop.R
import de.alrolia.shop.databinding.FragmentWishlistCampaignsBinding
import de.alrolia.shop.model.interactor.ConcreteInteractorBase
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.presenter.BrandWishlistAddSubscriber
import de.alrolia.shop.presenter.BrandWishlistSubscriber
import de.alrolia.shop.presenter.CampaignAddSubscriber
import de.alrolia.shop.presenter.CampaignRemoveSubscriber
import de.alrolia.shop.presenter.WishlistPresenter
import de.alrolia.shop.use_cases.SetupInLineInAppViewListenersUseCase
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.adapter.CampaignsAdapter
import de.alrolia.shop.view.utils.LegalContentComponent
import de.alrolia.shop.view.utils.updateLegalContentVisibility
import de.alrolia.shop.view.viewmodel.CampaignsViewModel
import javax.inject.Inject
import app.shop.callbacks.CampaignsListener
import app.shop.callbacks.BrandEventsListener
import app.locale.LocalizedSettings
import app.home.view.CampaignView

class WishlistCampaignsFragment : HiltWishlistCampaignsBaseFragment<WishlistPresenter, CampaignView>(), CampaignView, CampaignsListener, CampaignsAdapter.CampaignActionListener, BrandEventsListener {

  @Inject lateinit var setupInLineInAppViewListenersUseCase: SetupInLineInAppViewListenersUseCase
  @Inject lateinit var languageResourcesProvider: LocalizedSettings
  @Inject lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase
  private var campaignsAdapter: CampaignsAdapter? = null
  private var campaignsViewModel: CampaignsViewModel? = null
  /**
   * Set by the long-press and selection handlers. The first observer to fire afterwards skips its
   * work and clears it, so only one emission is ignored, whichever LiveData it comes from.
   */
  private var ignoreNextUpdate = false

  /**
   * Upcoming campaigns, kept sorted by daysUntilDisplay. They are passed to the adapter after the
   * wishlist list whenever either list is refreshed.
   */
  private var campaigns: List<Campaign> = emptyList()
  private var wishlistCampaigns: List<Campaign> = emptyList()

  /**
   * Sets the arguments in the constructor, so they already exist before onCreate runs. The values
   * are resource ids and a page index of 2.
   */
  init {
    val args = Bundle()

    args.putInt("selected", R.drawable.ic_favoriten_selected)
    args.putInt("unselected", 2131231097)
    args.putInt("page", 2)
    args.putInt("layoutCount", R.id.layoutCount)
    args.putInt("textViewCount", R.id.textViewItemsCount)
    args.putInt("viewCount", R.id.simpleDraweeViewCount)
    args.putInt("tabName", R.string.action_favorite)
    args.putInt("tabDescription", R.string.wishlist_description)
    arguments = args
  }

  companion object {
    /**
     * If ignoreNextUpdate is set, this call only clears it and returns. The first non-empty list
     * saves campaign_discovered and reveals the list, so the empty state never shows again. When
     * wishlist is false, nothing else happens here.
     */
    private fun updateCampaignList(fragment: WishlistCampaignsFragment, campaigns: List<Campaign>, wishlist: Boolean) {
      if (fragment.ignoreNextUpdate) {
        fragment.ignoreNextUpdate = false
        return
      }

      if (campaigns.isNotEmpty() && fragment.preferences.sharedPreferences.getBoolean("campaign_discovered", false).not()) {
        fragment.preferences.sharedPreferences.saveBoolean("campaign_discovered", true)
        fragment.showCampaignList()
      }

      if (wishlist) {
        // Copies the list, so the stored value does not share the caller's list instance.
        fragment.wishlistCampaigns = ArrayList(campaigns)
        // Clears the adapter, then passes the wishlist campaigns before the stored upcoming ones.
        // This is the same order the upcoming observer uses.
        fragment.campaignsAdapter?.clearCampaigns()
        fragment.campaignsAdapter?.setCampaigns(fragment.wishlistCampaigns)
        fragment.campaignsAdapter?.setCampaigns(fragment.campaigns)
      }
    }
  }

  fun onMenuVisibilityChanged(isVisible: Boolean) {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model is scoped to this fragment, so it outlives view recreation.
    campaignsViewModel = ViewModelProvider(this)[CampaignsViewModel::class.java]
    // The adapter is created only once per fragment instance. A recreated view then reuses the
    // same adapter and its listeners.
    if (campaignsAdapter == null) {
      campaignsAdapter = CampaignsAdapter(utils, requireContext(), preferences)
      campaignsAdapter?.presenter = this
      campaignsAdapter?.guestListener = this
      campaignsAdapter?.actionListener = this
    }
  }

  fun addCampaignToWishList(itemPosition: Int, campaign: Campaign?) {
    presenter?.let { (it.interactor as ConcreteInteractorBase).addCampaignToWishList(campaign).subscribe(CampaignAddSubscriber(it, campaign, itemPosition)) }
  }

  override fun refreshCampaignList() {
    showSnackbar(view, getString(R.string.is_not_removed_from_wishlist))
  }

  /**
   * Removal is applied to the adapter right away, and the flag suppresses the echo from the view
   * model. Upcoming campaigns go through updateWishListCampaign, others through
   * setCampaignAddedToWishList.
   */
  override fun onCampaignSelected(itemPosition: Int, campaign: Campaign) {
    showSnackbar(view, getString(R.string.campaign_is_removed_from_wishlist))
    ignoreNextUpdate = true
    if (campaign.isUpcoming) {
      campaignsViewModel?.updateWishListCampaign(campaign, false)
    } else {
      campaignsViewModel?.setCampaignAddedToWishList(campaign, false)
    }

    campaignsAdapter?.removeFromWishList(itemPosition)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    getBinding().recyclerViewWishListCampaigns.adapter = campaignsAdapter

    // The observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
    // and re-registered on the next onViewCreated.
    campaignsViewModel?.wishListCampaignsLiveData?.observe(viewLifecycleOwner, { campaigns -> updateCampaignList(this, campaigns, true) })
    campaignsViewModel?.upcomingWishListCampaignsLiveData?.observe(viewLifecycleOwner, { campaigns -> updateCampaignList(this, campaigns, false) })
    campaignsViewModel?.upcomingCampaignsLiveData?.observe(viewLifecycleOwner, { campaigns ->
      if (ignoreNextUpdate.not()) {
        // Sorts in ascending order of days until display. For example, 5, 1 and 3 become 1, 3, 5.
        this.campaigns = campaigns.toMutableList().sortedWith { first: Campaign, second: Campaign -> first.daysUntilDisplay.compareTo(second.daysUntilDisplay) }
        campaignsAdapter?.clearCampaigns()
        campaignsAdapter?.setCampaigns(wishlistCampaigns)
        campaignsAdapter?.setCampaigns(this.campaigns)
      }
      ignoreNextUpdate = false
    })
    // Merges the brand map into the adapter's brandsByCampaign instead of replacing it. Brands for
    // campaigns missing from a later map are kept.
    campaignsViewModel?.brandsByCampaignLiveData?.observe(viewLifecycleOwner) { map ->
      if (ignoreNextUpdate.not()) {
        campaignsAdapter?.brandsByCampaign?.putAll(map)
        campaignsAdapter?.refreshItems()
      }
      ignoreNextUpdate = false
    }

    // Before any campaign has been discovered, the empty container with discover texts is shown,
    // and both the list and the legal footer are hidden.
    if (preferences.sharedPreferences.getBoolean("campaign_discovered", false)) {
      showCampaignList()
    } else {
      getBinding().wishlistEmpty.emptyContainer.visibility = View.VISIBLE
      getBinding().recyclerViewWishListCampaigns.visibility = View.GONE
      getBinding().composeView.visibility = View.GONE

      getBinding().wishlistEmpty.descriptionText.setText(R.string.discover_campaign_description)
      getBinding().wishlistEmpty.titleText.setText(R.string.discover_campaign_title)
    }

    // The discover button switches to the campaigns tab through dismissCampaign.
    getBinding().wishlistEmpty.discoverButton.setOnClickListener { dismissCampaign() }

    // In-App: Wishlist Campaigns Page InLine
    setupInLineInAppViewListenersUseCase.setupListeners(
      requireActivity(),
      getBinding().nativeAllWishlistCampaignsInlineAppView, getBinding().wishlistCampaignsPageInlineInAppView
    )

    getBinding().composeView.setContent {
      // The privacy-policy link opens the data protection screen for German settings. Otherwise it
      // opens the extended data-protection HTML page.
      LegalContentComponent(
        agbClicked = { navigator.openHtmlSitesActivity(requireActivity(), de.alrolia.shop.view.activity.HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_agb)) },
        imprintClicked = { navigator.openHtmlSite(requireActivity(), languageResourcesProvider.imprintUrl) },
        privacyPoliceClicked = { if (languageResourcesProvider.isGerman()) navigator.openDataProtection(requireActivity()) else navigator.openHtmlSitesActivity(requireActivity(), de.alrolia.shop.view.activity.HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_data_protection)) },
        privacySettingsClicked = { showUsercentricsBannerUseCase.showSecondLayer(requireContext()) },
      )
    }


    getBinding().recyclerViewWishListCampaigns.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Passes each scroll delta on, so the legal footer's visibility follows the scroll
        // direction.
        updateLegalContentVisibility(dy = dy, recyclerView = recyclerView, view = getBinding().composeView)
      }
    })
  }

  // Hides the empty state and shows the campaign list with the legal footer
  fun showCampaignList() {
    getBinding().wishlistEmpty.emptyContainer.visibility = View.GONE
    getBinding().recyclerViewWishListCampaigns.visibility = View.VISIBLE
    getBinding().composeView.visibility = View.VISIBLE
  }

  override fun onCampaignFavoriteClicked(position: Int, campaign: Campaign?) {
    addCampaignToWishList(position, campaign)
  }

  fun shouldShowToolbar(): Boolean {
    return false
  }

  override fun onCampaignToggled(itemPosition: Int, campaign: Campaign?) {
    // The subscription is not registered with addSubscription, unlike the brand calls below.
    presenter?.let { (it.interactor as ConcreteInteractorBase).removeCampaignFromWishList(campaign).subscribe(CampaignRemoveSubscriber(it, campaign, itemPosition)) }
  }

  override fun refreshCampaigns() {}
  override fun openCampaign(campaign: Campaign) {}
  override fun onCampaignClicked(campaign: Campaign, simpleDraweeViewCampaign: SimpleDraweeView?, textViewTitle: TextView?, index: Int, campaignsCount: Int, type: String) {
    navigator.openCampaign(requireActivity(), campaign, simpleDraweeViewCampaign, textViewTitle)
  }

  override fun onCampaignDisplayed(id: Int, index: Int, campaign: Campaign?, type: String?) {}
  /**
   * Ignored when the fragment is not attached. Otherwise the adapter inserts the campaign at once,
   * and the flag skips the next LiveData emission.
   */
  override fun onCampaignLongPressed(itemPosition: Int, campaign: Campaign) {
    if (isAdded) {
      showSnackbar(view, getString(R.string.campaign_is_added_to_wishlist))
      ignoreNextUpdate = true
      campaignsViewModel?.updateWishListCampaign(campaign, true)
      campaignsAdapter?.addToWishList(itemPosition, campaign)
    }
  }

  fun onPaused() {}
  /**
   * Returns to HomePageActivity with page 0 and "upcoming", without clearing the activity stack.
   */
  override fun closeCampaign() {
    navigator.startActivityFromHost(
      hostActivity = activity,
      targetActivity = HomePageActivity::class.java,
      arguments = HomePageActivity.HomePageArguments.create(0, "upcoming"),
      startClearTop = false
    )
  }

  fun clearBinding() {}

  override fun createBinding(): ViewBinding {
    return FragmentWishlistCampaignsBinding.inflate(layoutInflater)
  }

  fun getBinding(): FragmentWishlistCampaignsBinding {
    // Casts the binding produced by createBinding. This is only valid between view creation and
    // destruction.
    return viewBinding as FragmentWishlistCampaignsBinding
  }

  /**
   * The presenter must be non-null here. Nothing happens if its view is detached. Inside
   * HomePageActivity the tab is switched, and in any other host the home screen is started.
   */
  override fun onFavoriteChanged() {
    val presenter = presenter!!
    val hostActivity = activity
    if (presenter.isViewAttached) {
      if (hostActivity is HomePageActivity) {
        presenter.view.dismissCampaign()
      } else {
        presenter.view.closeCampaign()
      }
    }
  }
  override fun dismissCampaign() {
    // Requires the host to be HomePageActivity. It selects the first pager tab, then page 1 of
    // that tab's CampaignsHolderFragment, but only if that fragment is added.
    val activity = this.activity as HomePageActivity?
    activity!!.binding.viewPager.currentItem = 0

    val campaignsFragment = activity.viewPagerAdapter.fragments[0]
    if (campaignsFragment?.isAdded == true) {
      (campaignsFragment as CampaignsHolderFragment).selectPage(1)
    }
  }

  override fun onBrandFavoriteToggled(brand: Brand?, itemPosition: Int, campaign: Campaign?) {
    // The brand must be non-null. The subscription is tracked by the presenter through
    // addSubscription.
    presenter?.let { it.addSubscription((it.interactor as ConcreteInteractorBase).addBrandToWishList(brand!!.id).subscribe(BrandWishlistAddSubscriber(it, brand, itemPosition, campaign))) }
  }

  override fun onBrandClicked(brand: Brand, itemPosition: Int) {
    presenter?.let { it.addSubscription((it.interactor as ConcreteInteractorBase).removeBrandFromWishList(brand.id).subscribe(BrandWishlistSubscriber(it, brand, itemPosition))) }
  }

  /**
   * Marks the brand in the adapter, then publishes the current brands plus this one. The add is
   * tracked with the presenter's screen name, or an empty string when there is no presenter.
   */
  override fun onBrandCampaignOpened(brand: Brand, itemPosition: Int, campaign: Campaign) {
    campaignsAdapter?.markBrandFavorite(brand, itemPosition, campaign)
    val wishlistUpdated = campaignsViewModel?.currentBrands()?.plus(brand)
    campaignsViewModel?.brandsLiveData?.value = wishlistUpdated
    campaignsViewModel?.trackBrandAddedToWishlist(brand.id, presenter?.screenName ?: "")
  }

  /**
   * Reverses the steps of onBrandCampaignOpened, removing the brand from the adapter and the
   * published list, without tracking.
   */
  override fun onBrandSelected(brand: Brand, itemPosition: Int) {
    campaignsAdapter?.unmarkBrandFavorite(brand, itemPosition)
    val wishlistUpdated = campaignsViewModel?.currentBrands()?.minus(brand)
    campaignsViewModel?.brandsLiveData?.value = wishlistUpdated
  }
}
