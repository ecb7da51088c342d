/*
 * Shows the user's favorite brands in a searchable list, with skeleton placeholders and a
 * discover-brands prompt until the user has a favorite. Each favorites emission from
 * CampaignsViewModel.brandsLiveData is sorted, hot brands for the shop language are read from
 * remote config JSON, suggested brands are requested, and the campaign/brand pairs go to the
 * presenter. The presenter answers through showBrandList, showCampaignList and showBrands, which
 * fill the adapter's three lists and its filter's sources. Tapping or deselecting a brand updates
 * selection in those lists, adds or removes the campaign on the wishlist and writes a new
 * favorites list back into the LiveData, which runs the observer again.
 */
package de.alrolia.shop.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import callbacks.BrandFilterCallback as BrandAdapterListener

import com.google.gson.GsonBuilder

import app.home.view.BrandCampaignView

import de.alrolia.shop.R
import de.alrolia.shop.databinding.FragmentWishlistBrandsBinding
import de.alrolia.shop.model.HotBrands
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.presenter.BrandAddObserver
import de.alrolia.shop.presenter.BrandWishlistRemoveSubscriber as BrandFavoriteObserver
import de.alrolia.shop.presenter.BrandPresenter
import de.alrolia.shop.presenter.PremiumProduct2 as CampaignAddObserver
import de.alrolia.shop.presenter.CampaignBannerSubscriber as CampaignRemoveObserver
import de.alrolia.shop.presenter.BrandsLoadedSubscriber as SuggestedBrandsObserver
import de.alrolia.shop.use_cases.SetupInLineInAppViewListenersUseCase
import de.alrolia.shop.view.adapter.BrandListAdapter
import de.alrolia.shop.view.viewmodel.CampaignsViewModel

import decoration.SpacingItemDecoration

import javax.inject.Inject

import app.shop.callbacks.BrandEventsListener

import utils.Language
import utils.RemoteConfigHelper
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator

class WishlistBrandFragment :
    HiltWishlistBrandBaseFragment<BrandPresenter, BrandCampaignView>(),
    BrandCampaignView,
    BrandEventsListener,
    BrandAdapterListener {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var firebaseRemoteConfigUtil: RemoteConfigHelper

    @Inject
    lateinit var setupInLineInAppViewListenersUseCase: SetupInLineInAppViewListenersUseCase

    /**
     * Created in onViewCreated, so it is null for anything that runs before the view exists; every
     * use goes through ?.
     */
    var adapter: BrandListAdapter? = null
    private var itemDecoration: SpacingItemDecoration? = null
    /**
     * Scoped to this fragment in onCreate, so it outlives view recreation and is already set when
     * onCreateView registers observers.
     */
    private var campaignsViewModel: CampaignsViewModel? = null
    /**
     * Last favorites emission after sorting; showBrands puts it at the front of the brands list,
     * and the campaign observer pairs it with each map.
     */
    private var brandList: List<Brand> = ArrayList()

    /**
     * Posted with a delay from onStart, so it checks the binding before touching views that may be
     * gone when it runs.
     */
    val showRunnable = Runnable {
        if (isBindingInitialized()) {
            binding.shimmerFrameLayoutUpcommingBrands.stopShimmer()
            binding.recyclerView.visibility = View.VISIBLE
            binding.shimmerFrameLayoutUpcommingBrands.visibility = View.GONE
        }
    }

    /**
     * Unlike showRunnable, this one hides the brands shimmer without calling stopShimmer on it.
     */
    val hideRunnable = Runnable {
        if (isBindingInitialized()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.shimmerFrameLayoutBrands.visibility = View.GONE
        }
    }

    /**
     * Casts the base class's viewBinding, which createBinding inflates as this binding type.
     */
    val binding: FragmentWishlistBrandsBinding
        get() = viewBinding as FragmentWishlistBrandsBinding

    override fun createBinding(): ViewBinding {
        return FragmentWishlistBrandsBinding.inflate(layoutInflater)
    }

    override fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        campaignsViewModel = ViewModelProvider(this)[CampaignsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Drops observers already tied to the current view owner before adding new ones, so each
        // LiveData gets a single observer from this fragment per view.
        campaignsViewModel?.brandsLiveData?.removeObservers(viewLifecycleOwner)
        campaignsViewModel?.brandsByCampaignLiveData?.removeObservers(viewLifecycleOwner)
        campaignsViewModel?.brandsLiveData?.observe(viewLifecycleOwner) { favoriteBrands ->
            if (favoriteBrands.isNotEmpty()) {
                if (!preferences.sharedPreferences.getBoolean("brand_discovered", false)) {
                    preferences.sharedPreferences.saveBoolean("brand_discovered", true)
                    hideDiscoverBrandMessage()
                }
            }
            brandList = favoriteBrands.sortedWith(BrandNameComparator())
            // Runs on every emission, so the hot-brand list is rebuilt whenever favorites change.
            presenter?.let {
                val gson = GsonBuilder()
                    .create()
                // Hot brands per shop language come from remote config as JSON
                val brandsResponseData =
                    gson.fromJson(
                        it.imageUtils.remoteConfig.getString("and_HotBrands"),
                        HotBrands::class.java
                    ) as HotBrands
                val hotBrandsArrayList = ArrayList<Brand>()
                val brands1 = ArrayList<HotBrands.Data.Brand>()
                // Only de, nl and pl pick a list; any other language leaves brands1 empty, so an
                // empty hot list is passed on.
                when (it.preferences.getLanguage()) {
                    Language.de -> brands1.addAll(brandsResponseData.data.de)
                    Language.nl -> brands1.addAll(brandsResponseData.data.nl)
                    Language.pl -> brands1.addAll(brandsResponseData.data.pl)
                    else -> {
                        // do nothing
                    }
                }
                for (brandData in brands1) {
                    hotBrandsArrayList.add(brandData.toRealBrand())
                }

                if (it.isViewAttached()) {
                    // The presenter's brandFilter builds the list for showBrandList from the hot
                    // brands and the current favorites.
                    it.view.showBrandList(
                        it.brandFilter.getBrandsWithFavoritesRemoved(hotBrandsArrayList, favoriteBrands)
                    )
                }
            }
            presenter?.let {
                // One suggested-brands request per emission; the subscription is handed to the
                // presenter, and the observer is given this emission's favorites.
                it.addSubscriptions(
                    it.interactor.oneShopApi.getSuggestedBrands()
                        .compose(it.interactor.applySchedulers())
                        .subscribe(SuggestedBrandsObserver(it, favoriteBrands))
                )
            }
            // The map is used only when non-empty; if it is null or empty here, the campaign
            // observer below sends the data once the map arrives.
            val map =
                campaignsViewModel?.brandsByCampaignLiveData?.value?.takeIf {
                    it.isNotEmpty()
                }
            if (map != null) {
                presenter?.showSuggestedBrands(favoriteBrands.toMutableList(), map.toMutableMap())
            }
        }

        // Has no favorites of its own, so it uses brandList, which stays an empty list until the
        // first favorites emission.
        campaignsViewModel?.brandsByCampaignLiveData?.observe(viewLifecycleOwner) { campaignListHashMap ->
            presenter?.showSuggestedBrands(brandList.toMutableList(), campaignListHashMap.toMutableMap())
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        tracker.hideKeyboard(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        // With skeletons on, both shimmers are hidden 200 ms after start; with them off, they are
        // hidden at once.
        if (firebaseRemoteConfigUtil.isSkeletonEnabled()) {
            binding.shimmerFrameLayoutUpcommingBrands.postDelayed(showRunnable, 200L)
        } else {
            binding.shimmerFrameLayoutUpcommingBrands.visibility = View.GONE
        }
        if (firebaseRemoteConfigUtil.isSkeletonEnabled()) {
            binding.shimmerFrameLayoutBrands.postDelayed(hideRunnable, 200L)
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.shimmerFrameLayoutBrands.visibility = View.GONE
        }

        // Until a favorite has been seen, the empty layout with the discover texts replaces the
        // content.
        if (preferences.sharedPreferences.getBoolean("brand_discovered", false)) {
            hideDiscoverBrandMessage()
        } else {
            binding.wishlistEmptyLayout.root.visibility = View.VISIBLE
            binding.contentRoot.visibility = View.GONE

            binding.wishlistEmptyLayout.descriptionText.setText(
                de.alrolia.shop.R.string.discover_brand_description
            )
            binding.wishlistEmptyLayout.titleText.setText(
                de.alrolia.shop.R.string.discover_brand_title
            )
        }
    }

    override fun onDestroyView() {
        // Cancels pending runnables before the view is released, so they cannot fire on a
        // destroyed view.
        binding.shimmerFrameLayoutUpcommingBrands.removeCallbacks(showRunnable)
        binding.shimmerFrameLayoutBrands.removeCallbacks(hideRunnable)
        super.onDestroyView()
    }

    /**
     * Fills the adapter's hardcodedBrands, which onCampaignTapped treats as section 0, and keeps
     * the filter's matching source in step.
     */
    override fun showBrandList(brands: ArrayList<Brand>) {
        adapter?.let {
            it.hardcodedBrands = brands
            it.notifyDataSetChanged()
        }
        adapter?.filter?.upcomingSourceBrands = brands

        // Re-filters only when there is a query, so new data also appears in the search result.
        if (binding.editTextSearch.text.isNotEmpty()) {
            filterBrands()
        }
    }

    override fun showUserData(userData: UserData) {
        // method intentionally left blank
    }

    /**
     * Fills upcomingBrands, which comes after hardcodedBrands in the sections, and the filter's
     * labelSourceBrands.
     */
    override fun showCampaignList(brands: ArrayList<Brand>) {
        adapter?.let {
            it.upcomingBrands = brands
            it.notifyDataSetChanged()
        }
        adapter?.filter?.labelSourceBrands = brands

        if (binding.editTextSearch.text.isNotEmpty()) {
            filterBrands()
        }
    }

    override fun showBrands(brands: ArrayList<Brand>) {
        // Changes the caller's list in place: favorites [A, B] and incoming [X] become [A, B, X],
        // and that same list is given to the adapter and to the filter.
        brands.addAll(0, brandList)

        adapter?.brands = brands
        adapter?.notifyDataSetChanged()
        adapter?.filter?.sourceBrands = brands

        if (!binding.editTextSearch.text.isNullOrEmpty()) {
            filterBrands()
        }
    }

    /**
     * brand must be non-null; the !! throws otherwise. The result is handled by BrandAddObserver
     * with the position and campaign.
     */
    override fun onFavoriteAdded(brand: Brand?, position: Int, campaign: Campaign?) {
        presenter?.let {
            it.addSubscriptions(
                it.interactor.addBrandToWishList(brand!!.id)
                    .subscribe(BrandAddObserver(it, brand, position, campaign))
            )
        }
    }

    /**
     * Same shape as onFavoriteAdded, with the removal call and BrandFavoriteObserver; brand must
     * also be non-null here.
     */
    override fun onFavoriteRemoved(brand: Brand?, position: Int, campaign: Campaign?) {
        presenter?.let {
            it.addSubscriptions(
                it.interactor.removeBrandFromWishList(brand!!.id)
                    .subscribe(BrandFavoriteObserver(it, brand, position, campaign))
            )
        }
    }

    /**
     * Upcoming campaigns go through updateWishListCampaign, others through
     * setCampaignAddedToWishList; this method passes true and showCampaignBanner passes false.
     */
    override fun showCampaignDetails(campaignForBrand: Campaign) {
        if (campaignForBrand.isUpcoming) {
            campaignsViewModel?.updateWishListCampaign(campaignForBrand, true)
        } else {
            campaignsViewModel?.setCampaignAddedToWishList(campaignForBrand, true)
        }
    }

    override fun showCampaignBanner(campaignForBrand: Campaign) {
        if (campaignForBrand.isUpcoming) {
            campaignsViewModel?.updateWishListCampaign(campaignForBrand, false)
        } else {
            campaignsViewModel?.setCampaignAddedToWishList(campaignForBrand, false)
        }
    }

    /**
     * selectBrand returns an index, or -1 when the brand is not in that list. The brands list
     * refreshes the given position rather than the returned index. A hit in upcomingBrands goes to
     * section 1 only when hardcodedBrands fills section 0; with hardcodedBrands empty, index 3
     * becomes notifyItemChangedInSection(0, 3).
     */
    override fun onCampaignTapped(brand: Brand, position: Int, campaign: Campaign?) {
        adapter?.run {
            presenter?.let { brandPresenter ->
                brandPresenter.selectBrand(brands, brand, true).takeIf { it != -1 }?.let {
                    notifyItemChanged(position)
                }
                brandPresenter.selectBrand(hardcodedBrands, brand, true).takeIf { it != -1 }
                    ?.let {
                        notifyItemChangedInSection(0, it)
                    }
                brandPresenter.selectBrand(upcomingBrands, brand, true).takeIf { it != -1 }?.let {
                    if (hardcodedBrands.isNotEmpty()) {
                        notifyItemChangedInSection(1, it)
                    } else {
                        notifyItemChangedInSection(0, it)
                    }
                }
            }
        }
        // Only a tap with a campaign adds that campaign to the wishlist; CampaignAddObserver
        // handles the result.
        campaign?.let { tappedCampaign ->
            presenter?.let {
                it.interactor.addCampaignToWishList(tappedCampaign)
                    .subscribe(CampaignAddObserver(it, tappedCampaign))
            }
        }

        val viewModel = campaignsViewModel
        // Adds the brand to the current favorites; setValue runs the favorites observer in
        // onCreateView again on the calling thread.
        viewModel?.brandsLiveData?.setValue(
            viewModel?.currentBrands()?.plus(
                brand
            )
        )
        campaignsViewModel?.trackBrandAddedToWishlist(
            brand.id,
            presenter?.screenName ?: ""
        )
    }

    /**
     * Mirrors onCampaignTapped with selection set to false, then may take the campaign off the
     * wishlist and drops the brand from the favorites.
     */
    override fun onCampaignSelected(brand: Brand, position: Int, campaign: Campaign?) {
        adapter?.run {
            presenter?.let { brandPresenter ->
                brandPresenter.selectBrand(brands, brand, false).takeIf { it != -1 }?.let {
                    notifyItemChanged(position)
                }
                brandPresenter.selectBrand(hardcodedBrands, brand, false).takeIf { it != -1 }
                    ?.let {
                        notifyItemChangedInSection(0, it)
                    }
                brandPresenter.selectBrand(upcomingBrands, brand, false).takeIf { it != -1 }?.let {
                    if (hardcodedBrands.isNotEmpty()) {
                        notifyItemChangedInSection(1, it)
                    } else {
                        notifyItemChangedInSection(0, it)
                    }
                }
            }
        }

        // The campaign-to-brands map, or an empty map when the LiveData is null or empty, so the
        // lookup below never needs a null check on the map.
        val brandPairs = campaignsViewModel?.run {
            this.brandsByCampaignLiveData.value?.takeIf { it.isNotEmpty() } ?: hashMapOf()
        } ?: mapOf()
        // With no map entry for the campaign, brands is null and nothing is removed. Campaign C
        // with [A tapped, B favorite] stays, while [A, B not favorite] is removed.
        val brands = brandPairs[campaign]
        // The campaign leaves the wishlist once no other brand of it is a favorite
        if (brands != null && brands.contains(brand) &&
            brands.none {
                it != brand && it.isFavorite
            } &&
            campaign != null
        ) {
            presenter?.let {
                it.interactor.removeCampaignFromWishList(campaign)
                    .subscribe(CampaignRemoveObserver(it, campaign))
            }
        }
        // minus drops the first element equal to brand; setValue then runs the favorites observer
        // with the shorter list.
        val list = campaignsViewModel?.currentBrands()?.minus(brand)

        campaignsViewModel?.brandsLiveData?.setValue(list)
    }

    override fun onBrandClicked(itemData: Brand) {
        // Opens the brand's product list after converting it with toProductBrand.
        AlroliaActivityNavigator.openBrandProducts(requireActivity(), itemData.toProductBrand())
    }

    override fun onFilterApplied() {
        if (!isBindingInitialized()) return

        // True only when filteredCount is exactly 0; a null adapter or count counts as results, so
        // the no-results layout stays hidden.
        val numberOfDisplayedBrands = adapter?.filteredCount?.takeIf { it == 0 } != null
        if (numberOfDisplayedBrands) {
            binding.layoutNoResults.visibility = View.VISIBLE
            tracker.hideKeyboard(requireActivity())
        } else {
            binding.layoutNoResults.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as both the item listener and the results callback that
        // onFilterApplied answers.
        adapter = BrandListAdapter().apply {
            listener = this@WishlistBrandFragment
            resultsCallback = this@WishlistBrandFragment
        }

        // Removes a previous decoration if present, so the spacing offset is applied only once.
        itemDecoration?.let {
            binding.recyclerView.removeItemDecoration(it)
        }

        itemDecoration = SpacingItemDecoration(
            resources.getDimensionPixelSize(R.dimen.recycler_offset), 0
        ).also { binding.recyclerView.addItemDecoration(it) }

        binding.recyclerView.adapter = adapter

        // Clearing the text also fires onTextChanged and so re-filters. The keyboard is hidden
        // only when the field has focus and the input method is accepting text.
        binding.imageViewClearSearch.setOnClickListener {
            binding.editTextSearch.setText("")
            val inputMethodManager: InputMethodManager? =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

            if (binding.editTextSearch.hasFocus() && inputMethodManager != null && inputMethodManager.isAcceptingText) {
                binding.editTextSearch.clearFocus()
                inputMethodManager.hideSoftInputFromWindow(binding.editTextSearch.windowToken, 0)
            }
        }

        // Every text change re-filters at once, with no delay between keystrokes.
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                filterBrands()
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        // Done, Go and Search close the keyboard and consume the action; other actions return
        // false, so the default handling still applies.
        binding.editTextSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_SEARCH
            ) {
                val imm =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)

                true
            } else {
                false
            }
        }

        binding.wishlistEmptyLayout.discoverButton.setOnClickListener {
            navigator.openDiscoverBrands(requireActivity())
        }

        // Hooks up the two in-app message views of this page through the injected use case.
        setupInLineInAppViewListenersUseCase.setupListeners(
            requireActivity(),
            binding.nativeAllWishlistBrandInlineMessage,
            binding.wishlistBrandsPageInlineInAppView
        )
    }

    fun hideDiscoverBrandMessage() {
        binding.wishlistEmptyLayout.root.visibility = View.GONE
        binding.contentRoot.visibility = View.VISIBLE
    }

    /**
     * Hides no-results first; onFilterApplied shows it again if the filter leaves nothing.
     * Filtering runs only while a presenter exists, and the clear icon is shown only when there is
     * text.
     */
    private fun filterBrands() {
        binding.layoutNoResults.visibility = View.GONE

        adapter?.filter?.let {
            if (presenter != null) {
                it.filter(binding.editTextSearch.text)
            }
        }

        binding.imageViewClearSearch.visibility = if (TextUtils.isEmpty(binding.editTextSearch.text)) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
