/*
 * Backs the product-details recommendation carousels: it loads three product lists into
 * StateFlows, turns products into displayable rows, and adds carousel items to the wishlist.
 * loadRecommendedProducts fills the matching (complementary) carousel and the campaign-or-brand
 * carousel from one suspending repository call. loadRecommendedSHProducts fills a separate
 * carousel through an Rx interactor. The wishlist entry points check login first, except the SH
 * one. They then run against a principal flow, the carousel that was tapped, and a secondary flow.
 * Both flows show isSilentlyLoading while the request runs, and the result is reported through the
 * snackbar, loading and navigation events.
 */
package de.alrolia.shop.product_details

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import rx.subscriptions.CompositeSubscription
import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.ProductDetailsInteractorImpl
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.products.data.ProductsRepository
import de.alrolia.shop.use_cases.ProductPriceMapper
import de.alrolia.shop.view.ui.common.InfoMessage
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import utils.SingleLiveEvent

/**
 * The carousels read the product id from the saved state, so it must be set under "productId"
 * before any load method runs.
 */
class ProductDetailsCarouselViewModel(
    val interactor: ProductDetailsInteractorImpl,
    val savedStateHandle: SavedStateHandle,
    val productStatusUseCase: ProductPriceMapper,
    val trackingService: TrackingService,
    val sharedPreferences: AppPreferences,
    val productsRepository: ProductsRepository,
    val context: Context,
) : ViewModel() {
    /**
     * Created once per ViewModel instance and sent as pageViewId, so every wishlist event from one
     * screen instance shares the same id.
     */
    private val uuid: String = UUID.randomUUID().toString()
    /**
     * Holds the SH recommendation subscription so that onCleared can unsubscribe it.
     */
    private val subscription by lazy {
        CompositeSubscription()
    }

    private val _navigationEvents by lazy {
        SingleLiveEvent<ProductDetailsNavigationEvent>()
    }
    val navigationEvents = _navigationEvents

    /**
     * Read on first use and falls back to an empty string when the "productId" key is missing.
     */
    private val _productId: String by lazy {
        savedStateHandle["productId"] ?: ""
    }

    private val _snackBarStatus by lazy {
        SingleLiveEvent<InfoMessage>()
    }
    val snackBarStatus = _snackBarStatus

    private val _addToWishListLoading by lazy {
        SingleLiveEvent<Boolean>()
    }
    val addToWishListLoading = _addToWishListLoading

    /**
     * One carousel's snapshot; callers replace it through copy inside update, so each field change
     * emits a new state.
     */
    data class ProductDetailsCarouselState(
        val products: List<Product>,
        val sectionTitle: String,
        val isSilentlyLoading: Boolean,
        val carouselType: String,
    ) {
        /**
         * Starts a carousel with no title, no loading flag and no carousel type.
         */
        constructor(products: List<Product>) : this(products, "", false, "")
    }

    /**
     * Starts empty; loadRecommendedProducts fills it with campaign products, or with same-brand
     * products when there are no campaign products.
     */
    val furtherProductsState by lazy {
        MutableStateFlow(ProductDetailsCarouselState(emptyList()))
    }
    val recommendedProductsState by lazy {
        MutableStateFlow(ProductDetailsCarouselState(emptyList()))
    }

    /**
     * Fed only by loadRecommendedSHProducts and changed by addSHProductToFavorite.
     */
    val recommendedSHProductsState by lazy {
        MutableStateFlow(ProductDetailsCarouselState(emptyList()))
    }

    /**
     * Keeps in-stock products in their original order, caps the list and drops it when it is too
     * short. For example, browsing a PLP with 15 products of which 3 are out of stock keeps 12,
     * takes 10 and returns 10 rows. Outside a PLP, 5 in-stock products fall below the minimum of 6
     * and give an empty list.
     */
    fun selectProductsForRecommendations(products: List<Product>, isBrowsingPLP: Boolean = false): List<ProductDetailsState.DisplayableProduct> {
        val elementsRequested = if (isBrowsingPLP) 10 else 30
        val requiredElements = if (isBrowsingPLP) 2 else 6
        // The sequence stops filtering once elementsRequested matches are found.
        val availableProductsBrand = products.asSequence().filter { it.isProductOutOfAvailableStock.not() }.take(elementsRequested).toList()
        // do not show if we don't have enough products
        return if (availableProductsBrand.size < requiredElements) {
            emptyList()
        } else {
            // Each row keeps the source Product, so later wishlist calls can use the full object.
            // The price state is built with the flag set to true.
            availableProductsBrand.map { product ->
                ProductDetailsState.DisplayableProduct(
                    supProdId = product.supProdId,
                    productId = product.id,
                    imgUrl = product.mediumImageUrl,
                    brand = product.brand.displayableBrandName,
                    name = product.name,
                    priceState = productStatusUseCase.createPriceState(product, true),
                    isSecondHand = product.isSecondHand!!,
                    isFavourite = product.isFavourite,
                    product = product,
                )
            }
        }
    }

    /**
     * Both carousels show silent loading until the single repository response arrives; the
     * coroutine is cancelled with viewModelScope.
     */
    fun loadRecommendedProducts() {
        viewModelScope.launch {
            recommendedProductsState.update { old ->
                old.copy(isSilentlyLoading = true)
            }
            furtherProductsState.update { old ->
                old.copy(isSilentlyLoading = true)
            }

            // The complementary list goes to the matching carousel unchanged.
            productsRepository.getRecommendedProducts(_productId).let { recommendedProducts ->
                recommendedProductsState.update { old ->
                    old.copy(products = recommendedProducts.complementary.data, isSilentlyLoading = false)
                }

                // The campaign list wins when it is non-empty, and the title and carouselType
                // follow the same choice. With no campaign items, the title takes the brand name
                // from the first brand product, or an empty string if there are no brand products.
                furtherProductsState.update { old ->
                    old.copy(
                        sectionTitle = if (recommendedProducts.campaign.data.isEmpty()) {
                            context.getString(
                                R.string.recommendations_same_brand_title,
                                recommendedProducts.brand.data.firstOrNull()?.brand?.name ?: "",
                            )
                        } else {
                            context.getString(
                                R.string.recommendations_same_campaign_title,
                            )
                        },
                        carouselType = if (recommendedProducts.campaign.data.isEmpty()) "brand" else "campaign",
                        products = recommendedProducts.campaign.data.ifEmpty { recommendedProducts.brand.data },
                        isSilentlyLoading = false,
                    )
                }
            }
        }
    }

    /**
     * Precondition: the product must be in principalFlow's current list, because first throws
     * otherwise. Both flows show loading until the Rx callback runs, whether the request succeeds,
     * returns false or fails.
     */
    fun addProductFromListsToFavorite(
        displayableProduct: Product,
        principalFlow: MutableStateFlow<ProductDetailsCarouselState>,
        secondaryFlow: MutableStateFlow<ProductDetailsCarouselState>,
        carouselType: String,
        variantUuid: String,
    ) {
        // Takes the snapshot before the loading flag is set, so the lookup below uses the list as
        // it was when the tap happened.
        val items = principalFlow.value
        principalFlow.update { old ->
            old.copy(isSilentlyLoading = true)
        }
        secondaryFlow.update { old ->
            old.copy(isSilentlyLoading = true)
        }
        // Items are matched by id rather than by reference, because the tapped Product may be a
        // different instance.
        items.products.first { displayableProduct.id == it.id }.let { product ->
            _addToWishListLoading.value = true
            // variantUuid chooses the variant added to the wishlist and is also used to pick
            // productName for tracking.
            interactor.addProductToWishlist(product, variantUuid)
                .subscribe(
                    { success ->
                        if (success) {
                            // the same product may also be shown in the other carousel
                            secondaryFlow.value.let { list ->
                                list.products.firstOrNull { displayableProduct.id == it.id }?.let {
                                    // Flips the favourite flag in place on the secondary
                                    // carousel's copy, then pushes that list back so the other
                                    // carousel shows the new state.
                                    it.isFavourite = !it.isFavourite
                                    secondaryFlow.update { old ->
                                        old.copy(products = list.products)
                                    }
                                }
                            }

                            // Sent only when the wishlist call reports success; a false result
                            // shows the error snackbar instead.
                            trackingService.trackEvent(
                                TrackingEventFactory.productWishlistChanged(
                                    productId = product.id,
                                    supProductId = product.supProdId.toString(),
                                    availability = product.trackingAvailability,
                                    currency = product.salesPriceCurrency.orEmpty(),
                                    price = product.salesPriceAmount,
                                    discountPrice = product.retailPriceAmount,
                                    pageViewId = uuid,
                                    addedToWishlist = product.isFavourite,
                                    carouselType = carouselType,
                                    productName = product.variants.firstOrNull { variant -> variant.uuid == variantUuid }?.id
                                        ?: "",
                                ),
                            )
                            _snackBarStatus.value = InfoMessage.Success(R.string.product_added_to_wishlist)
                        } else {
                            _snackBarStatus.value = InfoMessage.Error(R.string.product_not_added_to_wishlist)
                        }
                        // Both flags are cleared after either outcome, so the carousels leave the
                        // loading state.
                        principalFlow.update { old ->
                            old.copy(isSilentlyLoading = false)
                        }
                        secondaryFlow.update { old ->
                            old.copy(isSilentlyLoading = false)
                        }

                        _addToWishListLoading.value = false
                    },
                    {
                        // The error path clears loading but shows no snackbar.
                        secondaryFlow.update { old ->
                            old.copy(isSilentlyLoading = false)
                        }
                        principalFlow.update { old ->
                            old.copy(isSilentlyLoading = false)
                        }
                        _addToWishListLoading.value = false
                    },
                )
        }
    }

    /**
     * Unsubscribes before the ViewModel's own cleanup runs.
     */
    override fun onCleared() {
        subscription.unsubscribe()
        super.onCleared()
    }

    /**
     * Sets the loading flag synchronously, before the interactor subscription starts.
     */
    fun loadRecommendedSHProducts() {
        recommendedSHProductsState.update { old ->
            old.copy(isSilentlyLoading = true)
        }
        // Added to the composite so that the request is cancelled in onCleared.
        subscription.add(
            interactor.getRecommendedProducts(_productId)
                .subscribe(
                    { response ->
                        recommendedSHProductsState.update { old ->
                            old.copy(products = response.data, isSilentlyLoading = false)
                        }
                    },
                    {
                        // On error the current product list stays as it is; only the loading flag
                        // is cleared.
                        recommendedSHProductsState.update { old ->
                            old.copy(isSilentlyLoading = false)
                        }
                    },
                ),
        )
    }

    /**
     * The matching carousel is principal and the campaign carousel is secondary; position is
     * passed on as the variant uuid.
     */
    fun addMatchingProductToFavorite(displayableProduct: Product, position: String) {
        if (!sharedPreferences.isLoggedIn()) {
            _navigationEvents.value = ProductDetailsNavigationEvent.UserNotLoggedInSimpleNavigationEvent()
        } else {
            addProductFromListsToFavorite(
                displayableProduct,
                recommendedProductsState,
                furtherProductsState,
                "matching",
                position,
            )
        }
    }

    /**
     * Same as the matching case, with the two carousels swapped and tracked as "campaign".
     */
    fun addCampaignProductToFavorite(displayableProduct: Product, position: String) {
        if (!sharedPreferences.isLoggedIn()) {
            _navigationEvents.value = ProductDetailsNavigationEvent.UserNotLoggedInSimpleNavigationEvent()
        } else {
            addProductFromListsToFavorite(
                displayableProduct,
                furtherProductsState,
                recommendedProductsState,
                "campaign",
                position,
            )
        }
    }

    /**
     * Skips the login check, snackbar, tracking and wishlist-loading event; only the SH carousel's
     * loading flag changes.
     */
    fun addSHProductToFavorite(displayableProduct: Product, position: String) {
        recommendedSHProductsState.value.also { current ->
            recommendedSHProductsState.update { old ->
                old.copy(isSilentlyLoading = true)
            }
            // Looks up the product in the list captured before loading was set; first throws if
            // the id is not there.
            current.products.first { displayableProduct.id == it.id }.run {
                interactor.addProductToWishlist(this, position)
                    .subscribe(
                        {
                            recommendedSHProductsState.update { old ->
                                old.copy(isSilentlyLoading = false)
                            }
                        },
                        {
                            recommendedSHProductsState.update { old ->
                                old.copy(isSilentlyLoading = false)
                            }
                        },
                    )
            }
        }
    }
}
