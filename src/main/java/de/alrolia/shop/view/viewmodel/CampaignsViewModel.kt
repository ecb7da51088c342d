/*
 * Loads the shop's current and upcoming campaigns, lines them up with the user's wish list and
 * posts the results into LiveData fields taken from ShopStore. loadCampaigns keeps its coroutine
 * in campaignsJob, and loadUpcomingCampaigns waits on that job before both lists are reordered by
 * the wish-list subscriptions. Brands of upcoming campaigns are fetched up to a running limit and
 * merged into the shared brand-by-campaign map. Brand wish-list changes go through Rx calls
 * collected in one CompositeSubscription, which is released in onCleared. Teaser impressions are
 * gathered by addTeaserEvent and sent as one batch by sendTeaserDisplayedTracking.
 */
package de.alrolia.shop.view.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.DateFormatter
import shop.api.ShopApi
import shop.api.SubscriptionApi
import de.alrolia.shop.api.body.WishListBody
import de.alrolia.shop.campaigns.data.CampaignsRepository
import de.alrolia.shop.model.interactor.WishListDependencies as WishListInteractor
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveString as putValue
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.campaign.LimitedAccessCampaignWarning
import de.alrolia.shop.model.response.campaign.WelcomeBackLayout
import de.alrolia.shop.model.response.common.RangeDate
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.model.tracking.events.TeaserDisplayedEvent
import de.alrolia.shop.model.tracking.model.TeaserEventModel
import de.alrolia.shop.model.utils.ModelUtils
import dispatchers.AppDispatcher
import rx.subscriptions.CompositeSubscription
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import service.ApiService
import brands.ShopStore
import tl.CmsResponse as SegmentInfo
import utils.RemoteConfigHelper
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

class CampaignsViewModel(
    private val wishListInteractor: WishListInteractor,
    private val campaignsRepository: ApiService,
    val trackingService: TrackingService,
    private val firebaseRemoteConfigUtil: RemoteConfigHelper,
    private val sharedPreferences: AppPreferences,
    private val campaignDataSource: CampaignsRepository,
    private val dispatcher: AppDispatcher,
    private val wishListApi: SubscriptionApi,
    private val listUtils: ModelUtils,
    private val oneShopApi: ShopApi,
) : ViewModel() {

    /**
     * These fields are taken from ShopStore rather than created here, so anything else reading
     * ShopStore sees the values this view model posts.
     */
    val errorLiveData: MutableLiveData<Throwable?> = ShopStore.error

    val brandsLiveData: MutableLiveData<List<Brand>> = ShopStore.brands

    val campaignsLiveData: MutableLiveData<List<Campaign>> = ShopStore.campaigns

    /**
     * Kept in step with campaignsLiveData by setCampaigns, which posts the wish-listed subset
     * alongside the full list.
     */
    val wishListCampaignsLiveData: MutableLiveData<List<Campaign>> = ShopStore.campaignsSorted

    /**
     * Filled only by postUpcomingAndWishListCampaigns, which keeps campaigns with isUpcoming here
     * and the wish-listed ones in the next field.
     */
    val upcomingCampaignsLiveData: MutableLiveData<List<Campaign>> = ShopStore.campaignsSelected

    val upcomingWishListCampaignsLiveData: MutableLiveData<List<Campaign>> = ShopStore.campaignsPending

    val brandsByCampaignLiveData: MutableLiveData<HashMap<Campaign, List<Brand>>> = ShopStore.brandsByCampaign

    var currentIndex: Int = -1

    /**
     * The public field below reads this during construction, so the lazy delegate is evaluated as
     * soon as the view model is built.
     */
    private val _brandListingInitialStateLiveData by lazy { MutableLiveData<Any>() }

    val brandListingInitialStateLiveData: MutableLiveData<Any> = _brandListingInitialStateLiveData

    private val _addBrandToWishListLiveData by lazy { MutableLiveData<Any>() }

    val addBrandToWishListLiveData: MutableLiveData<Any> = _addBrandToWishListLiveData

    private val _deleteBrandFromWishListLiveData by lazy { MutableLiveData<Any>() }

    val deleteBrandFromWishListLiveData: MutableLiveData<Any> = _deleteBrandFromWishListLiveData

    /**
     * Set from each current-campaigns response and used to build the shopping-feed event for
     * non-guests.
     */
    var segmentInfo: SegmentInfo? = null

    /**
     * Replaced with a new list on every change rather than mutated; wasEventSent marks which
     * entries were already tracked.
     */
    var teaserEvents: List<TeaserEventModel> = emptyList()

    /**
     * For non-guests, fetches subscriptions of the given type and passes both the current and the
     * upcoming list through sortCampaignsByWishList. A missing LiveData value is treated as an
     * empty list. Guests get no change.
     */
    private suspend fun getCampaignsFromWishList(campaignType: String) {
        if (!sharedPreferences.isGuest()) {
            val response = wishListApi.fetchSubscriptions(campaignType)

            val campaigns =
                listUtils.sortCampaignsByWishList(campaignsLiveData.value ?: ArrayList(), response.data)
            setCampaigns(campaigns)

            val upcomingCampaigns =
                listUtils.sortCampaignsByWishList(upcomingCampaignsLiveData.value ?: ArrayList(), response.data)

            postUpcomingAndWishListCampaigns(upcomingCampaigns)
        }
    }

    /**
     * Works on a copy, so the caller's list is untouched. Guests get a
     * LimitedAccessCampaignWarning at index 0; other users get a WelcomeBackLayout at index 0 only
     * while the passwordResetPopup preference is true.
     */
    private fun prependSpecialCampaigns(campaigns: List<Campaign>, isUpcoming: Boolean): List<Campaign> {
        var campaignsList: MutableList<Campaign> = ArrayList(campaigns)

        if (sharedPreferences.isGuest()) {
            LimitedAccessCampaignWarning().also {
                if (isUpcoming) {
                    // For the upcoming list, the warning's start is set one day from now and
                    // formatted with apiFormatter.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    it.setActiveTime(
                        RangeDate(
                            false,
                            DateFormatter.apiFormatter.print(calendar.timeInMillis),
                            "",
                        )
                    )
                }

                campaignsList.add(0, it)
            }

            // The cap counts the warning too: 10 campaigns become the warning plus 6 campaigns,
            // while 3 campaigns keep all 4 items.
            campaignsList = campaignsList.subList(0, min(campaignsList.size, LAC_WARNING_MAX_NO_CAMPAIGNS_ITEMS))
        } else {
            if (sharedPreferences.sharedPreferences.getBoolean("passwordResetPopup", false)) {
                campaignsList.add(0, WelcomeBackLayout())
            }
        }
        return campaignsList
    }

    /** The running load of the current campaigns, which the wish-list marking waits for. */
    private var campaignsJob: kotlinx.coroutines.Job? = null

    /**
     * Runs on the injected dispatcher. Logged-in users first refresh their wish-listed brands,
     * then the current campaigns are fetched, filtered, stored and tracked. Any exception goes to
     * errorLiveData. A second call replaces campaignsJob, and the earlier job keeps running.
     */
    fun loadCampaigns(pageViewId: String) {
        campaignsJob = viewModelScope.launch(dispatcher) {
            try {
                if (sharedPreferences.isLoggedIn()) {
                    getBrandsFromWishList()
                }

                campaignDataSource.getCurrentCampaigns(
                    sharedPreferences.getUserId().orEmpty(),
                    sharedPreferences.getLanguage().name,
                ).run {
                    var campaigns = embedded.items
                    // Demo users read a separate remote-config key, so their carousel can be
                    // switched independently.
                    val carouselStateKey = if (firebaseRemoteConfigUtil.isDemoUser()) {
                        "and_qaIHPCampaignCarouselState"
                    } else {
                        "and_IHPCampaignCarouselState"
                    }
                    // A carousel state of 0 means the campaign carousel is switched off.
                    val isCampaignCarouselDisabled: Boolean =
                        when (firebaseRemoteConfigUtil.remoteConfig.getLong(carouselStateKey).toInt()) {
                            0 -> true
                            else -> false
                        }

                    campaigns = if (isCampaignCarouselDisabled) {
                        campaigns.filterNot { cm -> cm.isCarouselFormat }
                    } else campaigns

                    // The A/B test fields are null when the response has no metadata.
                    segmentInfo = SegmentInfo(segmentName, identifier, metadata?.abTestId, metadata?.abTestChallenger)

                    setCampaigns(prependSpecialCampaigns(campaigns, false))

                    // Only non-guests replace the breadcrumb and send the feed-displayed event.
                    if (!sharedPreferences.isGuest()) {
                        TrackingEventFactory.replaceLastBreadcrumb("campaigns")

                        segmentInfo?.let { info ->
                            trackingService.trackEvent(
                                TrackingEventFactory.shoppingFeedDisplayed(
                                    info,
                                    pageViewId,
                                    sharedPreferences.getReferrerUrl(),
                                )
                            )

                            // The referrer is cleared after it has been sent once, so later events
                            // read the cleared value instead.
                            sharedPreferences.preferences.putValue("referrer_url", "")
                        }
                    }
                }
            } catch (e: Exception) {
                errorLiveData.postValue(e)
            }
        }
    }

    /**
     * Posts the upcoming list with its special items and then requests brands for the raw items.
     * It then waits for the current-campaigns load, if one was started, before the wish-list
     * reordering. If loadCampaigns was never called, campaignsJob is null and there is no wait.
     */
    fun loadUpcomingCampaigns() {
        viewModelScope.launch(dispatcher) {
            try {
                campaignDataSource.getUpcomingCampaigns(
                    sharedPreferences.getUserId().orEmpty(),
                    sharedPreferences.getLanguage().name,
                ).run {
                    postUpcomingAndWishListCampaigns(prependSpecialCampaigns(embedded.items, true))

                    // The existing map is passed in so that campaigns which already have brands
                    // are not fetched again.
                    requestBrandsForUpcomingCampaigns(embedded.items, brandsByCampaignLiveData.value ?: HashMap())
                }

                campaignsJob?.join()
                // The wish-list reordering runs on the main dispatcher.
                withContext(kotlinx.coroutines.Dispatchers.Main) { getCampaignsFromWishList("campaign") }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    /**
     * Walks the campaigns in order. A campaign already in the map adds its cached brand count and
     * yields nothing. Otherwise, while the running count is under 25, its brands are fetched with
     * state "all" and given the campaign image, and the non-favorite ones are added to the count.
     * The limit is checked before each fetch, so it can be passed: from 20, a fetch with 10
     * non-favorites reaches 30, and later campaigns are skipped.
     */
    private suspend fun requestBrandsForUpcomingCampaigns(
        upcomings: List<Campaign>,
        originBrandsByCampaign: HashMap<Campaign, List<Brand>>,
    ) {
        // Shared by the async blocks, so it is an atomic counter rather than a plain local.
        val brandsCount = AtomicInteger()

        val brandsForCampaigns = withContext(dispatcher) {

            // Campaigns are fetched one after another so the brand limit can stop further requests.
            upcomings.associateWith { campaign ->
                async {
                    when {
                        originBrandsByCampaign[campaign] != null -> {
                            brandsCount.addAndGet(originBrandsByCampaign[campaign]?.size ?: 0)

                            return@async emptyList()
                        }

                        brandsCount.get() < BRANDS_COUNT_LIMIT -> {
                            val brands = oneShopApi.getBrands(
                                campaign.id,
                                BRAND_STATE_ALL,
                            ).data

                            val brandsWithImage = campaign.getBrandsDTOWithCampaignImage(brands)

                            brandsCount.addAndGet(brandsWithImage.count { !it.isFavorite })

                            return@async brandsWithImage
                        }

                        else -> {
                            return@async emptyList()
                        }
                    }
                }.await()
            }
                .mapValues { mapEntry ->
                    val uncheckedBrandsCount = mapEntry.value.count { !it.isFavorite }

                    brandsCount.addAndGet(uncheckedBrandsCount)

                    mapEntry.value
                }
                .filterValues { brandList -> brandList.isNotEmpty() }
                .mapValues { it.value }
        }

        setBrandsByCampaigns(brandsForCampaigns)
    }

    /**
     * Posts the wish-listed brands only when the list differs from the current value, so observers
     * are not notified for an unchanged list.
     */
    private suspend fun getBrandsFromWishList() {
        if (!sharedPreferences.isGuest()) {

            val response = wishListApi.fetchSubscriptions("brand")
            val brands = listUtils.brandsFromWishList(response.data)

            if (brands != brandsLiveData.value) {
                brandsLiveData.postValue(brands)
            }
        }
    }

    /**
     * Changes the campaign object in place and reposts the current list so the wish-list subset is
     * recomputed.
     */
    fun setCampaignAddedToWishList(campaign: Campaign, isAdded: Boolean) {
        campaign.isAddedToWishList = isAdded

        setCampaigns(campaignsLiveData.value ?: ArrayList())
    }

    /**
     * Matches by id, because the passed object may be a different instance from the one stored in
     * the upcoming list.
     */
    fun updateWishListCampaign(campaign: Campaign, isAdded: Boolean) {
        val campaigns = upcomingCampaignsLiveData.value ?: ArrayList()

        campaigns.firstOrNull { it.id == campaign.id }?.isAddedToWishList = isAdded

        postUpcomingAndWishListCampaigns(campaigns)
    }

    /**
     * Uses postValue, so it may be called from background coroutines.
     */
    fun postUpcomingAndWishListCampaigns(campaigns: List<Campaign>) {
        upcomingCampaignsLiveData.postValue(campaigns.filter { it.isUpcoming })
        upcomingWishListCampaignsLiveData.postValue(campaigns.filter { it.isAddedToWishList })
    }

    fun setCampaigns(campaigns: List<Campaign>) {
        campaignsLiveData.postValue(campaigns)

        wishListCampaignsLiveData.postValue(campaigns.filter { it.isAddedToWishList })
    }

    /**
     * Brands in the map that also appear in brandsLiveData (by equals) are marked checked and
     * favorite. The stored brand takes the campaign only if it has none yet, so the first campaign
     * seen wins. The map is then merged into the existing brand-by-campaign map and reposted, or
     * posted as a new HashMap when none exists.
     */
    fun setBrandsByCampaigns(map: Map<Campaign, List<Brand>>) {
        val currentBrandsLiveData = brandsLiveData

        if (currentBrandsLiveData.value != null) {
            for ((campaign, brands) in map) {
                for (brandFromCampaign in brands) {
                    val index = currentBrandsLiveData.value!!.indexOf(brandFromCampaign)

                    if (index > -1) {
                        brandFromCampaign.isChecked = true
                        brandFromCampaign.isFavorite = true
                        if (currentBrandsLiveData.value!![index].campaign == null) {
                            currentBrandsLiveData.value!![index].campaign = campaign
                        }
                    }
                }
            }
        }

        val currentBrandsByCampaignLiveData = brandsByCampaignLiveData
        val currentMapData = currentBrandsByCampaignLiveData.value

        if (currentMapData != null) {
            // Mutates the stored map in place, and a campaign key already present gets the new
            // brand list.
            currentMapData.putAll(map)
        } else {
            currentBrandsByCampaignLiveData.postValue(HashMap(map))
            return
        }

        currentBrandsByCampaignLiveData.postValue(currentMapData)
    }

    /**
     * Copies the list, appends a checked favorite Brand built from the product brand, and sets it
     * directly. setValue must run on the main thread.
     */
    fun addBrandToInternalList(brand: de.alrolia.shop.model.response.product.Brand, brandPageId: String) {
        val listToUpdate = ArrayList(brandsLiveData.value ?: ArrayList())

        listToUpdate.add(Brand(brand.id, brand.name, isChecked = true, isFavorite = true))

        brandsLiveData.value = listToUpdate

        // The brand count is read after the update, so it already includes the added brand.
        trackBrandAddedToWishlist(brand.id, brandPageId)
    }

    /**
     * Emits Dismissed before the request starts. On success it emits Refreshed and adds the brand
     * locally, and a failure goes to errorLiveData. The Rx subscription is kept so onCleared can
     * release it.
     */
    fun addBrandToWishList(brand: de.alrolia.shop.model.response.product.Brand, brandPageId: String) {
        _addBrandToWishListLiveData.value = UiEvent.Dismissed

        subscription.add(
            wishListInteractor.wishListApi.addSubscription(
                WishListBody(brand.id, "brand")
            )
                .subscribeOn(wishListInteractor.scheduler.scheduler)
                .observeOn(wishListInteractor.scheduler.source)
                .subscribe(
                    {
                        _addBrandToWishListLiveData.value = UiEvent.Refreshed

                        addBrandToInternalList(brand, brandPageId)
                    },
                    { errorLiveData.postValue(it) },
                )
        )
    }

    /**
     * On success emits Shown, then removes every local brand whose id matches, ignoring case.
     */
    fun deleteBrandFromWishList(brand: de.alrolia.shop.model.response.product.Brand) {
        subscription.add(
            wishListInteractor.wishListApi.deleteSubscription("brand", brand.id)
                .subscribeOn(wishListInteractor.scheduler.scheduler)
                .observeOn(wishListInteractor.scheduler.source)
                .subscribe(
                    {
                        _deleteBrandFromWishListLiveData.value = ConfirmationState.Shown

                        val listToUpdate = ArrayList(brandsLiveData.value ?: ArrayList())

                        listToUpdate.removeAll { it.id.equals(brand.id, ignoreCase = true) }

                        brandsLiveData.value = listToUpdate
                    },
                    { errorLiveData.postValue(it) },
                )
        )
    }

    fun currentBrands() = brandsLiveData.value ?: ArrayList()

    /**
     * Waits 2000 ms so that teasers added during that time are sent together, and only events not
     * yet sent are included.
     */
    fun sendTeaserDisplayedTracking(pageViewId: String) {
        viewModelScope.launch {
            delay(500 * 4)

            val filteredEvents = teaserEvents
                .filterNot { it.wasEventSent }
                .toCollection(ArrayList())

            trackTeaserDisplayed(pageViewId, filteredEvents)
        }
    }

    /**
     * A teaser is added once per campaign id and name, and campaigns with an empty id are ignored.
     * Wish-list teasers get the type "highlight campaigns". Other premium-flagged campaigns count
     * as premium only for demo users or when and_isPremiumCampaignEnabled is on.
     */
    fun addTeaserEvent(
        campaign: Campaign,
        position: Int,
        cellIndex: Int?,
        isWishlistCampaign: Boolean,
    ) {
        val isTeaserEventNotAdded = campaign.id.isNotEmpty() &&
                teaserEvents
                    .firstOrNull { event -> event.campaignId == campaign.id && event.title == campaign.name } == null

        if (isTeaserEventNotAdded) {
            val campaignType = if (
                campaign.flags.contains(
                    "premium"
                ) && (
                        firebaseRemoteConfigUtil.isDemoUser() ||
                                firebaseRemoteConfigUtil.remoteConfig.getBoolean("and_isPremiumCampaignEnabled")
                        )
            ) {
                "premium campaign"
            } else {
                "campaign"
            }

            teaserEvents = teaserEvents +
                TeaserEventModel(
                    wasEventSent = false,
                    index = cellIndex,
                    campaignId = campaign.id,
                    title = campaign.name,
                    target = campaign.target.url,
                    position = position,
                    type = if (isWishlistCampaign)
                        "highlight campaigns"
                    else
                        campaign.getTrackingCampaignType(campaignType, false),
                    positionedBy = campaign.positionedBy,
                )
        }
    }

    /**
     * An empty list sends nothing. Otherwise one event is sent and every stored teaser is marked
     * as sent, including any not in filteredTeasers.
     */
    fun trackTeaserDisplayed(pageViewId: String, filteredTeasers: ArrayList<TeaserEventModel>) {
        if (filteredTeasers.isNotEmpty()) {
            val teasersDisplayedEvent: TeaserDisplayedEvent = TrackingEventFactory.teaserDisplayed(
                pageViewId,
                sharedPreferences.getReferrerUrl(),
                filteredTeasers,
            )
            trackingService.trackEvent(teasersDisplayedEvent)

            teaserEvents = teaserEvents
                .map { it.copy(wasEventSent = true) }
        }
    }

    fun trackBrandAddedToWishlist(brandId: String, pageviewId: String) {
        val currentBrandsCount = currentBrands().size

        trackingService.trackEvent(
            TrackingEventFactory.brandAddedToWishlist(
                currentBrandsCount,
                brandId,
                pageviewId,
            )
        )
    }

    /**
     * Coroutines in viewModelScope are cancelled by the framework; the Rx calls are released here.
     */
    override fun onCleared() {
        subscription.unsubscribe()
    }

    companion object {

        /**
         * The limit is on the running count of non-favorite brands in
         * requestBrandsForUpcomingCampaigns.
         */
        private const val BRANDS_COUNT_LIMIT = 25

        private const val LAC_WARNING_MAX_NO_CAMPAIGNS_ITEMS = 7

        private const val BRAND_STATE_ALL = "all"
    }

    /**
     * Created on first use; if no wish-list call was made, onCleared creates it just to
     * unsubscribe.
     */
    private val subscription by lazy { CompositeSubscription() }
}
