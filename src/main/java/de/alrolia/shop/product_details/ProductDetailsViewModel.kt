/*
 * Loads one product, chosen by the saved "productId" argument, as soon as the ViewModel is built,
 * and spreads it over LiveData states that the activity observes: the raw result with its price,
 * the standard screen state, images, progress, bag count, countdown, size popup, navigation and
 * messages. The load runs as a coroutine on the injected dispatcher. Bag count, add-to-bag and
 * wishlist calls are Rx subscriptions kept in one CompositeSubscription until onCleared. Most
 * actions read the loaded product through getProductDetails() and return early until it has
 * arrived. The selected variant is shared state read by the standard state, the delivery line, the
 * size popup and add-to-bag.
 */
package de.alrolia.shop.product_details

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.LocalizedSettings
import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.model.interactor.ProductDetailsInteractorImpl
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.model.response.product.ShippingHolder
import de.alrolia.shop.model.response.product.Style
import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.model.response.productDetails.ProductDetails
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.products.data.ProductsRepository
import de.alrolia.shop.use_cases.PriceState
import de.alrolia.shop.use_cases.ProductPriceMapper
import de.alrolia.shop.view.ui.common.InfoMessage
import de.alrolia.shop.view.utils.ScarcityLabelFormatter
import de.alrolia.shop.view.wishlist.WishlistStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.subscriptions.CompositeSubscription
import service.ApiService
import service.LocalService
import timber.log.Timber
import utils.RemoteConfigHelper
import utils.SingleLiveEvent
import java.util.UUID

/**
 * The product details screen's state: the product (by the "productId" argument), its images,
 * price and size choice, the bag count, the campaign countdown, and the add-to-bag and wishlist
 * actions. Each LiveData has a get...() accessor that the activity observes.
 */
class ProductDetailsViewModel(
    val sharedPreferences: AppPreferences,
    val interactor: ProductDetailsInteractorImpl,
    val apiService: ApiService,
    val trackingService: TrackingService,
    val scarcityLabelFormatter: ScarcityLabelFormatter,
    val localizedSettings: LocalizedSettings,
    val remoteConfigUtil: RemoteConfigHelper,
    val localService: LocalService,
    val savedStateHandle: SavedStateHandle,
    val priceFormatter: PriceFormatter,
    val productPriceMapper: ProductPriceMapper,
    val productsRepository: ProductsRepository,
    val wishlistStorage: WishlistStorage,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** Whether the campaign countdown banner is expanded. */
    class CountdownSettings {
        /**
         * Starts false, so countdownStateEvents sends the banner collapsed until this is set.
         */
        var isActive = false
    }

    /**
     * Holds the Rx calls for bag count, add-to-bag and wishlist so that onCleared can unsubscribe
     * them together and their callbacks stop touching LiveData.
     */
    private val subscription = CompositeSubscription()

    /** Sent with every tracking event of this screen. */
    val pageViewId: String = UUID.randomUUID().toString()

    /**
     * With no argument the id is an empty string, and the load still runs with it.
     */
    private val productId: String = savedStateHandle["productId"] ?: ""

    /** The carousel the product was opened from, for tracking. */
    var carouselType: String = ""
        private set

    /**
     * These three lists are passed unchanged to the next product page when openProduct builds its
     * navigation event.
     */
    var popularBrandFilters: List<FilterValue>? = null
    var popularSizeFilters: List<FilterValue>? = null
    var sizeFilters: List<FilterValue>? = null
        private set

    /** The user's sizes passed from the product list; a size among them counts as popular. */
    var selectedFilterValues: List<FilterValue>? = null

    /** The size filters handed on to the size popup. */
    val sizeFilterHelper: List<FilterValue>
        get() = sizeFilters.orEmpty()

    /**
     * One shared instance. countdownStateEvents reads its flag each time it is called.
     */
    val countdownSettings = CountdownSettings()

    /** The source of the open size popup, "onSelectSizeClick" or "onCartClick". */
    var sizePopupEvent: String? = null

    /**
     * Set on load when the product has a single variant. It is the default for add-to-bag and the
     * variant whose shipping costs make the delivery line.
     */
    var selectedVariant: Variant? = null

    /** True when back should open the second-hand home instead of leaving. */
    val shouldOpenSecondHandHome = mutableStateOf(false)

    /**
     * Its first value is either a success carrying the product or an error. getProductDetails
     * depends on that to find the loaded product.
     */
    val productDetailsLiveData = MutableLiveData<Pair<ProductDetailsResult?, PriceState?>>()
    private val productDetailsStateDelegate = MutableLiveData<ProductDetailsState>()
    private val imagesStateDelegate = MutableLiveData<ProductDetailsState.ImageListState>()
    val progressBarDelegate = MutableLiveData<ProductDetailsState.ProgressState>()
    private val shoppingBagStateDelegate = MutableLiveData<ProductDetailsState.ShoppingBagCountState>()
    val countdownStateDelegate = MutableLiveData<ProductDetailsState.CountdownState>()
    val sizePopupStateDelegate = SingleLiveEvent<ProductDetailsState.SizePopupState>()
    val navigationEventsDelegate = SingleLiveEvent<ProductDetailsNavigationEvent>()
    val adjustTrackingDelegate = SingleLiveEvent<AdjustTrackingEvent>()

    /** The snackbar messages of this screen (added to wishlist, errors). */
    val addToWishListLoadingDelegate = SingleLiveEvent<InfoMessage>()
    /**
     * True only while a logged-in add-to-bag request is running.
     */
    private val loadingDelegate = MutableLiveData<Boolean>()
    val selectedSize = MutableLiveData<Variant?>()

    /** The user whose id goes with the Adjust add-to-cart event. */
    val userRepository = UserRepository()

    /**
     * An inner class, so it reads the ViewModel's own preferences. A missing user id becomes an
     * empty string.
     */
    inner class UserRepository {
        fun userId(): String = sharedPreferences.getUserId().orEmpty()
    }

    /**
     * Initializers and init blocks run in declaration order. The delegates are declared above this
     * block, so they already exist when the load writes to them.
     */
    init {
        loadProductDetails()
    }

    /**
     * Each getter hands out its delegate typed as read-only LiveData, so observers cannot post
     * values.
     */
    fun getProductDetailsState(): LiveData<Pair<ProductDetailsResult?, PriceState?>> = productDetailsLiveData
    fun getProductDetailsStateLiveData(): LiveData<ProductDetailsState> = productDetailsStateDelegate
    fun getImagesState(): LiveData<ProductDetailsState.ImageListState> = imagesStateDelegate
    fun getProgressState(): LiveData<ProductDetailsState.ProgressState> = progressBarDelegate
    fun getShoppingBagState(): LiveData<ProductDetailsState.ShoppingBagCountState> = shoppingBagStateDelegate
    fun getCountdownState(): LiveData<ProductDetailsState.CountdownState> = countdownStateDelegate
    fun getSizePopupState(): LiveData<ProductDetailsState.SizePopupState> = sizePopupStateDelegate
    fun getNavigationEvents(): LiveData<ProductDetailsNavigationEvent> = navigationEventsDelegate
    fun getAddToCartEvents(): LiveData<AdjustTrackingEvent> = adjustTrackingDelegate
    fun getInfoMessages(): LiveData<InfoMessage> = addToWishListLoadingDelegate
    fun getLoadingEvents(): LiveData<Boolean> = loadingDelegate

    /** The loaded product, or null before it arrived or after a failure. */
    fun getProductDetails(): ProductDetails? =
        (productDetailsLiveData.value?.first as? ProductDetailsResult.ProductDetailsSuccess)?.productDetails

    /** The breadcrumb this page added for tracking; removed again on back. */
    fun getBreadcrumb(): String = productId

    /**
     * Renamed for the JVM so it does not clash with the property's private setter of the same
     * name; the same applies to setSizeFilters.
     */
    @JvmName("updateCarouselType")
    fun setCarouselType(type: String) {
        carouselType = type
    }

    fun setPopularBrands(values: List<FilterValue>?) {
        popularBrandFilters = values
    }

    fun setPopularSizes(values: List<FilterValue>?) {
        popularSizeFilters = values
    }

    @JvmName("updateSizeFilters")
    fun setSizeFilters(values: List<FilterValue>?) {
        sizeFilters = values
    }

    fun setSelectedFilters(values: List<FilterValue>?) {
        selectedFilterValues = values
    }

    /**
     * The progress shows first. The repository call runs on the injected dispatcher, and results
     * are written back inside viewModelScope.
     */
    private fun loadProductDetails() {
        progressBarDelegate.value = ProductDetailsState.ProgressState.ShowProgressState()
        viewModelScope.launch {
            try {
                // The cast makes a result of any other type throw, which the catch below turns
                // into the error state.
                val productDetails = withContext(dispatcher) { productsRepository.getProduct(productId) } as ProductDetails
                onProductDetailsLoaded(productDetails)
            } catch (e: Exception) {
                Timber.e(e)
                // The extracted message goes into both the raw result and the error state.
                val message = apiService.extractErrorMessage(e)
                productDetailsLiveData.value = Pair(ProductDetailsResult.ProductDetailsError(message), null)
                productDetailsStateDelegate.value =
                    ProductDetailsState.ProductDetailsErrorState(R.string.error_something_went_wrong, message)
            }
            // Reached after both success and failure, so the progress is always hidden at the end.
            progressBarDelegate.value = ProductDetailsState.ProgressState.HideProgressState()
        }
    }

    private fun onProductDetailsLoaded(productDetails: ProductDetails) {
        // The contains check keeps a product that is opened again from adding its breadcrumb
        // twice.
        if (!TrackingEventFactory.breadcrumbs.contains(productId)) TrackingEventFactory.addBreadcrumb(productId)
        // A product with one variant has it chosen already.
        if (!productDetails.hasMoreVariants()) selectedVariant = productDetails.variants.firstOrNull()
        val priceState = productPriceMapper.createPriceState(productDetails.toProduct(), true)
        productDetailsLiveData.value = Pair(ProductDetailsResult.ProductDetailsSuccess(productDetails), priceState)
        val images = productDetails.defaultImages
        // More than one image gives the gallery. Otherwise the single image is the first image, or
        // mediumImageUrl, or "". Example: no images and no medium URL give "". An empty videoId
        // becomes null in both cases.
        if (images.size > 1) {
            imagesStateDelegate.value = ProductDetailsState.ImageListState.MultipleImageState(productDetails.videoId.ifEmpty { null }, images)
        } else {
            imagesStateDelegate.value =
                ProductDetailsState.ImageListState.SingleImageState(images.firstOrNull() ?: productDetails.mediumImageUrl ?: "", productDetails.videoId.ifEmpty { null })
        }
        // Built after selectedVariant is set above, so a single-variant product shows as already
        // chosen. Then the countdown is reset and the bag count is re-read.
        productDetailsStateDelegate.value = buildStandardState(productDetails, priceState)
        countdownStateDelegate.value = ProductDetailsState.CountdownState.NoCountdownState
        refreshState()
    }

    /**
     * Household flags come from the "smokefree" and "animalfree" entries. Style pickers appear
     * only for more than one style. Exactly one variant gives the single-variant state, and any
     * other count, zero included, gives the multiple-variant state. Second-hand data is present
     * only for second-hand products.
     */
    private fun buildStandardState(productDetails: ProductDetails, priceState: PriceState?): ProductDetailsState.ProductDetailsStandardState {
        val variants = productDetails.variants
        return ProductDetailsState.ProductDetailsStandardState(
            brandState = ProductDetailsState.BrandState.ClickableBrandState(productDetails.brand),
            smokefreeHousehold = productDetails.householdConditions.contains("smokefree"),
            animalfreeHousehold = productDetails.householdConditions.contains("animalfree"),
            name = productDetails.name,
            isTopPrice = productDetails.isTopPrice,
            shippingData = null,
            shippingState = ProductDetailsState.ShippingState.HiddenShippingState,
            efficiencyClassState = ProductDetailsState.EfficiencyState.EfficiencyLabelState(
                productDetails.hasEnergyEfficiencyClass(),
                productDetails.energyEfficiencyClass,
                productDetails.hasEnergyEfficiencyImage(),
                productDetails.energyEfficiencyImageUrl,
                productDetails.hasEnergyEfficiencyPdf(),
                productDetails.energyEfficiencyPdfUrl,
            ),
            merchantName = productDetails.merchantName,
            pricePerGramState = ProductDetailsState.PricePerGramState(""),
            styleState = if (productDetails.styles.size > 1) {
                ProductDetailsState.StyleState.MultipleStyleState(productDetails.styles)
            } else {
                ProductDetailsState.StyleState.HiddenStyleState
            },
            variantState = if (variants.size == 1) {
                ProductDetailsState.VariantState.SingleVariantState(variants[0])
            } else {
                ProductDetailsState.VariantState.MultipleVariantState(variants)
            },
            deliveryCostState = deliveryCostState(productDetails),
            secondHandState = if (productDetails.isSecondHand) {
                ProductDetailsState.ProductDetailsSecondHandState(productDetails.seller, productDetails.detailsHtml)
            } else {
                null
            },
            detailsInfoState = ProductDetailsState.DisplayableDetailsInfoState(productDetails.detailsInfo),
            priceState = priceState,
            currentProductDetails = productDetails,
            selectedVariant = selectedVariant,
            isFavorite = productDetails.isFavourite,
        )
    }

    /**
     * The delivery line under the price, from the chosen (or first) variant's shipping costs as DeliveryCostActivity
     * shows them: none without shipping data, free when every cost is 0, else a link to the costs; a product with a
     * merchant is a marketplace product, with the merchant's free-shipping threshold.
     */
    private fun deliveryCostState(productDetails: ProductDetails): ProductDetailsState.DeliveryCostState {
        // A variant without a shipping holder, or one equal to a new ShippingHolder(), counts as
        // no data.
        val holder = (selectedVariant ?: productDetails.variants.firstOrNull())?.shippingHolder
        if (holder == null || holder == ShippingHolder()) return ProductDetailsState.DeliveryCostState.NoDeliveryCostState
        // Free only when none of the three country costs is above 0. Example: 0.0, 0.0 and 4.95
        // make it not free.
        if (listOf(holder.shippingDe, holder.shippingAt, holder.shippingNl).none { it.cost.amount > 0.0 }) {
            return ProductDetailsState.DeliveryCostState.FreeDeliveryCostState()
        }
        return ProductDetailsState.DeliveryCostState.NotFreeDeliveryCostState(
            shippingHolder = holder,
            freeShippingThreshold = productDetails.merchant.freeShippingThreshold,
            isMarketplace = productDetails.merchant.id.isNotEmpty(),
        )
    }

    /** The price shown once [variant] is chosen: the product's price (its range across variants). */
    fun buildPriceState(variant: Variant): PriceState? {
        // Returns null until a product has loaded.
        val productDetails = getProductDetails() ?: return null
        return productPriceMapper.createPriceState(productDetails.toProduct(), true)
    }

    /** Shows the chosen size on the size selector. */
    fun updateSizeSelectorState() {
        // Rebuilds the standard state with the stored price so that the chosen variant and its
        // delivery line show.
        selectedSize.value = selectedVariant
        getProductDetails()?.let { productDetailsStateDelegate.value = buildStandardState(it, productDetailsLiveData.value?.second) }
    }

    /** Re-reads the bag count (logged-in users only), e.g. when the screen returns to the front. */
    fun refreshState() {
        // Guests get a count of 0 and no request is made.
        if (!sharedPreferences.isLoggedIn()) {
            shoppingBagStateDelegate.value = ProductDetailsState.ShoppingBagCountState(false, 0)
            return
        }
        subscription.add(
            interactor.oneShopApi.getUserData().compose(interactor.applySchedulers()).subscribe({ userData ->
                val cartSize = userData.userData?.cartSize ?: 0
                // postValue accepts the value from whichever thread the scheduler delivers on. A
                // missing cart size counts as 0 and hides the badge.
                shoppingBagStateDelegate.postValue(ProductDetailsState.ShoppingBagCountState(cartSize > 0, cartSize))
            }, { e -> Timber.e(e) })
        )
    }

    /** Opens the size popup; [source] tells whether the bag button ("onCartClick") opened it. */
    fun openSizePopup(source: String) {
        // Does nothing before the product has loaded. Only "onCartClick" gets the cart title and a
        // visible add-to-cart button. Any other source gets the size title with the button gone.
        val productDetails = getProductDetails() ?: return
        sizePopupEvent = source
        sizePopupStateDelegate.value = ProductDetailsState.SizePopupState.SizePopupOpenState(
            variants = productDetails.variants,
            selectedVariant = selectedVariant,
            sizePopupTitleResourceId = if (source == "onCartClick") R.string.in_the_cart else R.string.size_dots,
            addToCartButtonVisibility = if (source == "onCartClick") View.VISIBLE else View.GONE,
            isProductScarcityEnabled = remoteConfigUtil.isProductScarcityEnabled(),
            itemSelectorListener = VariantSelectionListener(this),
        )
    }

    /** Adds the variant with this uuid (by default the chosen one) to the bag. */
    fun addItemToShoppingCart(variantUuid: String? = selectedVariant?.uuid) {
        val productDetails = getProductDetails() ?: return
        // If no variant matches the uuid, including a null uuid, selectedVariant is used. If that
        // is null too, nothing is added.
        val variant = productDetails.variants.firstOrNull { it.uuid == variantUuid } ?: selectedVariant ?: return
        if (!sharedPreferences.isLoggedIn()) {
            // Guests are handed to AddToCartAction with false, and no request is sent.
            AddToCartAction(false, this, variant, productDetails.toProduct(), campaignOf(productDetails)).call()
            return
        }
        // The loading flag is cleared on both success and failure. A failure shows its message
        // through the progress state.
        loadingDelegate.value = true
        subscription.add(
            interactor.addItemToCart(productDetails.id, variant.id, variant.salesPriceCurrency, true)
                .subscribe({
                    loadingDelegate.value = false
                    AddToCartAction(true, this, variant, productDetails.toProduct(), campaignOf(productDetails)).call()
                }, { e ->
                    loadingDelegate.value = false
                    Timber.e(e)
                    progressBarDelegate.value = ProductDetailsState.ProgressState.HideProgressState(apiService.extractErrorMessage(e))
                })
        )
    }

    /** The bag got one more item: the counter goes up. */
    fun onProductAddedToCart() {
        // Example: a count of 2 becomes 3. With no count yet the result is 1.
        val count = (shoppingBagStateDelegate.value?.count ?: 0) + 1
        shoppingBagStateDelegate.value = ProductDetailsState.ShoppingBagCountState(true, count)
    }

    /** Adds the variant with this uuid to the wishlist; guests are sent to the login first. */
    fun addVariantToFavorite(variantUuid: String) {
        val productDetails = getProductDetails() ?: return
        if (!sharedPreferences.isLoggedIn()) {
            // A guest gets a login navigation event and no request is sent.
            navigationEventsDelegate.value = ProductDetailsNavigationEvent.UserNotLoggedInSimpleNavigationEvent()
            return
        }
        val product = productDetails.toProduct()
        subscription.add(
            interactor.addProductToWishlist(product, variantUuid).subscribe({ added ->
                if (added) {
                    // Marks the cached product object itself, so the rebuilt state shows the
                    // filled heart. A false result changes nothing and shows no message.
                    productDetails.isFavourite = true
                    addToWishListLoadingDelegate.value = InfoMessage.Success(R.string.product_added_to_wishlist)
                    updateSizeSelectorState()
                }
            }, { e ->
                Timber.e(e)
                addToWishListLoadingDelegate.value = InfoMessage.Error(R.string.product_not_added_to_wishlist)
            })
        )
    }

    /** Opens another style (colour) of this product. */
    fun onStyleSelected(style: Style) {
        // A style opens at position 0 with the carousel type this page was opened from.
        openProduct(style.id, 0, carouselType)
    }

    /**
     * Opens productId at the given position with the given carousel type.
     */
    fun onStyleSelected(position: Int, carouselPosition: Int, productId: String, carouselType: String?) {
        openProduct(productId, position, carouselType)
    }

    /** Opens a product from a recommendation carousel. */
    fun onCarouselProductClick(carouselPosition: Int, itemPosition: Int, productId: String, carouselType: String?) {
        openProduct(productId, itemPosition, carouselType)
    }

    private fun openProduct(productId: String, position: Int, carouselType: String?) {
        // The event carries the current product's campaign, if it has one, and all filter lists,
        // with no queries and no sort.
        navigationEventsDelegate.value = ProductDetailsNavigationEvent.OnProductClickedNavigationEvent(
            productId = productId,
            campaign = getProductDetails()?.let { campaignOf(it) },
            position = position,
            productRetrievalModel = null,
            queries = emptyList(),
            sortItem = null,
            popularBrands = popularBrandFilters,
            popularSizes = popularSizeFilters,
            sizes = sizeFilters,
            userSizes = selectedFilterValues,
            carouselType = carouselType,
        )
    }

    /** The product's campaign, by id, as the navigation and tracking take it. */
    private fun campaignOf(productDetails: ProductDetails): Campaign? = productDetails.campaignId?.let { Campaign(it) }

    /**
     * Re-sends the countdown with the banner expanded or collapsed as [countdownSettings] says;
     * other countdown states stay.
     */
    fun countdownStateEvents() {
        // Only the two timer states are copied with the new collapsed flag. Any other state,
        // including none, is left as it is.
        val collapsed = !countdownSettings.isActive
        when (val state = countdownStateDelegate.value) {
            is ProductDetailsState.CountdownState.DisplayCasualTimer ->
                countdownStateDelegate.value = state.copy(isCollapsed = collapsed)
            is ProductDetailsState.CountdownState.RunningOutSoonStartState ->
                countdownStateDelegate.value = state.copy(isCollapsed = collapsed)
            else -> {}
        }
    }

    override fun onCleared() {
        // Clearing first unsubscribes the pending Rx calls, so they cannot write to LiveData after
        // the ViewModel is gone.
        subscription.clear()
        super.onCleared()
    }
}
