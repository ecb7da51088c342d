/*
 * Drives a premium campaign product screen: it reads the campaign, optional brand, seller,
 * category and search inputs from the SavedStateHandle, picks a ProductRetrievalModel, and loads
 * the first page as soon as it is built. getCampaignData combines the premium campaign model, the
 * first product page and the category filters. It takes the premium products out of the regular
 * list, pairs the rest into rows of two, places banners and premium products between the rows, and
 * adds a timer header. Filtering, paging and favourite updates all change the shared uiState,
 * pageOffset, hasNextPage, filtersApplied, premiumProducts and premiumBanners. Most of them expect
 * the state to already be DataRetrieved.
 */
package de.alrolia.shop.premium_campaigns.ui

import android.os.Parcelable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.alrolia.shop.R
import de.alrolia.shop.common.remainingDays
import de.alrolia.shop.common.remainingMillis
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.campaign.premium_campaign.PremiumBanner
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.model.response.product.Brand
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Seller
import de.alrolia.shop.model.response.sort.SortItem
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.model.utils.ProductRetrievalModel
import de.alrolia.shop.premium_campaigns.data.PremiumCampaignRepository
import de.alrolia.shop.use_cases.ProductPriceMapper
import de.alrolia.shop.use_cases.PriceState as ProductPriceUIState
import de.alrolia.shop.view.ui.common.InfoMessage
import service.LocalService
import app.locale.LocalizedSettings
import timber.log.Timber
import org.parceler.Parcels
import utils.RemoteConfigHelper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import java.util.TreeMap
import java.util.UUID
import kotlin.math.floor
import de.alrolia.shop.premium_campaigns.ui.PremiumCampaignsState as PremiumCampaignsUIState

/**
 * The non-null cast of the "campaign" entry means the handle must hold a Parceler-wrapped Campaign
 * for construction to succeed; "queryUrl", "searchText", "categories", "filterBrand" and
 * "filterSeller" may be absent.
 */
class PremiumCampaignsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val campaignRepository: PremiumCampaignRepository,
    private val firebaseRemoteConfigUtil: RemoteConfigHelper,
    private val languageProvider: LocalizedSettings,
    private val priceFilterFormatter: LocalService,
    private val productUseCase: ProductPriceMapper,
    val trackingService: TrackingService,
    saveStateHandler: SavedStateHandle,
) : ViewModel() {

    /**
     * Moves from Idle to Loading in init, then to DataRetrieved or Error; paging, filtering and
     * favourite methods cast it to DataRetrieved and read the newest value after each suspension.
     */
    val uiState = MutableStateFlow<PremiumCampaignsUIState>(PremiumCampaignsUIState.Idle)
    /**
     * Recomputed by every successful getProducts call from pageOffset and the response pagination.
     */
    val hasNextPage = mutableStateOf(false)
    /**
     * Set by updateFilteredProduct; while true, premium products stay in the regular rows and no
     * banners or premium items are inserted.
     */
    val filtersApplied = mutableStateOf(false)
    val cartSize = mutableStateOf(0)
    /**
     * The Boolean set to true marks a message that should be shown; the initial false pair means
     * nothing to show.
     */
    val messageEvent = mutableStateOf<Pair<Boolean, InfoMessage>>(Pair(false, InfoMessage.DefaultInfo))

    /**
     * Offset for the next page, advanced by PAGE_SIZE after each successful fetch and reset to 0
     * when filters are re-applied; the first load passes null as offset but still advances it.
     */
    private var pageOffset = mutableStateOf(0)
    /**
     * Premium product items keyed by shop start position; the value assigned is a TreeMap, so it
     * is iterated in ascending position order when items are inserted.
     */
    private var premiumProducts: Map<Int, DisplayableCampaignProduct> = emptyMap()
    /**
     * Banners keyed by list position as delivered by the repository; insertion uses whatever
     * iteration order that map has.
     */
    private var premiumBanners: Map<Int, PremiumBanner> = emptyMap()
    val sessionId = UUID.randomUUID().toString()
    /**
     * Public and mutable; whatever filters and sort are set here are read again by every fetch
     * through createFilterValues and sortItem.id.
     */
    var checkedItems = CheckedItems()
    var sortItem = SortItem()
    val selectedCategories = ArrayList<Category>()
    val campaign: Campaign = Parcels.unwrap(
        saveStateHandler.get<Parcelable>("campaign")
    ) as Campaign
    private val campaignId = campaign.id
    private val queryUrl: String? = saveStateHandler["queryUrl"]
    /**
     * Assigned in init once the saved categories and search text have been read.
     */
    var productRetrievalModel: ProductRetrievalModel

    private val filterBrand: Brand? =
        Parcels.unwrap(
            saveStateHandler.get<Parcelable>("filterBrand")
        ) as Brand?
    private val filterSeller: Seller? =
        Parcels.unwrap(
            saveStateHandler.get<Parcelable>("filterSeller")
        ) as Seller?

    init {
        // Categories are restored before the retrieval model is resolved, because
        // resolveProductRetrievalModel may fall back to the last selected category.
        @Suppress("UNCHECKED_CAST")
        (Parcels.unwrap(
            saveStateHandler.get<Parcelable>("categories")
        ) as List<Category>?)?.let {
            selectedCategories.addAll(it)
        }

        val searchText = saveStateHandler.get<String>("searchText")
        // Property initializers run in declaration order before this block, so campaign,
        // campaignId, queryUrl, filterBrand and filterSeller are already set here.
        productRetrievalModel = resolveProductRetrievalModel(filterBrand, searchText, filterSeller)

        // Loading is published before the coroutine starts, so the screen never shows Idle once
        // construction finishes.
        uiState.value = PremiumCampaignsUIState.Loading
        getCampaignData()
    }

    private fun getCampaignData() {
        viewModelScope.launch(dispatcher) {
            try {
                // A BusinessException from here or from getCategoryFilters ends in the Error
                // state; getProducts catches its own failures and yields an empty list, so a
                // failed product fetch still reaches DataRetrieved.
                val premiumCampaignModel = campaignRepository.getPremiumCampaign(campaign.id)
                val productFilters = createFilterValues(checkedItems, checkedItems.lastCategory)
                val campaignProducts =
                    getProducts(checkedItems, productRetrievalModel, null, sortItem.id, productFilters).toMutableList()
                val categories = getCategoryFilters(
                    productRetrievalModel,
                    createFilterValues(checkedItems, checkedItems.lastCategory)
                )
                // Premium products are taken out of the regular list and keyed by their shop position
                val premiumProductsView = premiumCampaignModel.premiumProducts.mapNotNull {
                    // mapNotNull drops premium entries whose product is not in the fetched page; a
                    // matched product is removed so it appears only once, as a premium item.
                    campaignProducts.firstOrNull { product -> product.id == it.value.id }?.let { product ->
                        campaignProducts.remove(product)
                        val priceState = productUseCase.createPriceState(product, true)
                        // If two entries share the same start position, toMap keeps the later one.
                        val position = it.value.shopPositions.start
                        val displayableCampaignProduct = createProductItem(product, priceState, it.value.highlightDescription, it.value.extendedName, it.value.brandLogo)
                        position to displayableCampaignProduct
                    }
                }.toMap(TreeMap())
                premiumProducts = premiumProductsView
                premiumBanners = premiumCampaignModel.banners
                // No selected product here, so rows begin with the first remaining product.
                val productsList = buildProductList(campaignProducts, null)
                val footerProducts = addBannersAndProducts(productsList)

                val fancyBanner = premiumCampaignModel.fancyBannerWrapper
                val isLoudType = firebaseRemoteConfigUtil.isLoudTimerCampaign(campaign.id)
                val remainingMillis = campaign.remainingMillis(isLoudType)
                // Example: a loud campaign gets LAUD_TIMER whatever the millis; a non-loud one
                // with remainingMillis 0 gets DEFAULT, any other value gives
                // RUNNING_OUT_SOON_TIMER.
                val isRunningOutSoon = !isLoudType && remainingMillis != 0L
                val remainingDays = campaign.remainingDays()
                val timerType = when {
                    isLoudType -> TimeBannerType.LAUD_TIMER
                    isRunningOutSoon -> TimeBannerType.RUNNING_OUT_SOON_TIMER
                    else -> TimeBannerType.DEFAULT
                }

                val header = DisplayPremiumCampaignsHeader(fancyBanner, TimerBannerData(remainingDays, remainingMillis, timerType))

                uiState.value = PremiumCampaignsUIState.DataRetrieved(
                    campaignProducts = footerProducts,
                    categoryFilters = categories.categories,
                    displayPremiumCampaignsHeader = header,
                    marketingImage = languageProvider.priceLabelDrawable
                )

            } catch (businessException: BusinessException) {
                // A null exception message becomes an empty string.
                uiState.value = PremiumCampaignsUIState.Error(businessException.message ?: "")
            }
        }
    }

    /**
     * Wraps the paginated repository call, updates paging state as a side effect, and turns a
     * BusinessException into an empty list without touching pageOffset or hasNextPage.
     */
    private suspend fun getProducts(
        checkedItems: CheckedItems,
        productRetrievalModel: ProductRetrievalModel,
        offset: Int?,
        sortId: String?,
        filters: List<String>
    ): List<Product> {
        return try {
            val paginatedProducts = campaignRepository.getProductsForCampaign(
                checkedItems, productRetrievalModel, offset, sortId, filters
            )
            val pagination = paginatedProducts.first
            val products = paginatedProducts.second
            // Uses the offset from before this page. Example with totalCount 75: 0+30<75 is true,
            // 30+30<75 is true, and 60+15<75 is false.
            hasNextPage.value = (pageOffset.value + pagination.count < pagination.totalCount)
            // Advances by the fixed PAGE_SIZE, not by pagination.count.
            pageOffset.value = pageOffset.value + PAGE_SIZE
            products
        } catch (businessException: BusinessException) {
            Timber.d(businessException.toString())
            emptyList()
        }
    }

    /**
     * Builds the category tree, passing slot 5 (the categories slot of createFilterValues) as the
     * selected category id, or "" when filters is null.
     */
    private suspend fun getCategoryFilters(productRetrievalModel: ProductRetrievalModel, filters: List<String>?): Category {
        try {
            val categoryFacet = campaignRepository.getCategoryFilters(productRetrievalModel, filters)
            return Category.createCategoryRootTree(categoryFacet, filters?.get(5) ?: "")
        } catch (businessException: BusinessException) {
            Timber.d(businessException.toString())
            // Any failure is logged and rethrown as a new BusinessException, so the callers' catch
            // blocks handle it.
            throw BusinessException()
        }
    }

    // Slot order: brands, sizes, colors, price, genders, categories, merchants, (unused), household conditions, conditions
    private fun createFilterValues(checkedItems: CheckedItems, category: Category?): List<String> {
        // Ten positional slots that stay empty unless a selection exists; slot 7 is never filled.
        val filters = arrayListOf("", "", "", "", "", "", "", "", "", "")
        val currentStartPrice = checkedItems.currentStartPrice
        val currentEndPrice = checkedItems.currentEndPrice
        val priceItem = checkedItems.priceItem
        val priceRange = priceFilterFormatter.formatPriceRange(currentStartPrice, currentEndPrice, priceItem)
        filters[0] = joinFilterIds(checkedItems.brands)
        filters[1] = joinFilterIds(checkedItems.sizes)
        filters[2] = joinFilterIds(checkedItems.colors)
        filters[3] = priceRange
        filters[4] = joinFilterIds(checkedItems.genders)
        filters[5] = joinFilterIds(checkedItems.categories)
        filters[6] = joinFilterIds(checkedItems.merchants)
        filters[8] = joinFilterIds(checkedItems.householdConditions)
        filters[9] = joinFilterIds(checkedItems.conditions)
        // A non-null category replaces the joined category ids in slot 5 with that single id.
        if (category != null) {
            filters[5] = category.id
        }
        return filters.toList()
    }

    /**
     * Joins ids with "|" and adds no trailing separator. Example: ids a, b, c give "a|b|c"; null
     * or empty input gives "".
     */
    private fun joinFilterIds(filterValues: List<FilterValue>?): String {
        var joinedIds = ""
        if (!filterValues.isNullOrEmpty()) {
            for (filterValue in filterValues) {
                joinedIds = if (filterValues.indexOf(filterValue) == filterValues.size - 1) {
                    joinedIds + filterValue.id
                } else {
                    joinedIds + filterValue.id + "|"
                }
            }
        }
        return joinedIds
    }

    /**
     * Maps a Product and its price state to a display item; the favourite flag is a Compose state
     * so later toggles redraw without rebuilding the list.
     */
    private fun createProductItem(product: Product, priceState: ProductPriceUIState, highLightText: String?, extendedName: String?, brandLogo: String?): DisplayableCampaignProduct {
        return DisplayableCampaignProduct(
            productId = product.id,
            imgUrl = product.mediumImageUrl,
            priceState = priceState,
            isLowInStock = product.totalStockAvailable <= DEFAULT_SOLD_COUNT,
            isOutOfStock = product.isProductOutOfTotalStock,
            isLastProductReserved = product.isProductOutOfAvailableStock,
            isSecondHand = product.isSecondHand == true,
            isFavourite = mutableStateOf(product.isFavourite),
            highlightDescription = highLightText,
            extendedName = extendedName,
            brandLogo = brandLogo,
            product = product
        )
    }

    // Pairs products into rows of two; a given selected product starts the first row
    private fun buildProductList(products: List<Product>, selectedProduct: Product?): ArrayList<CampaignsDisplayProduct> {
        // Works on a copy so removals never reach the caller's list.
        val productsList = products.toMutableList()
        val selectedProductList = selectedProduct?.let {
            arrayListOf(CampaignsDisplayProduct(createProductItem(selectedProduct, productUseCase.createPriceState(selectedProduct, true), null, null, null), null))
        } ?: arrayListOf()

        // Without filters, products already shown as premium items are left out of the rows.
        if (!filtersApplied.value) {
            premiumProducts.forEach { (_, product) ->
                productsList.firstOrNull { it.id == product.productId }?.let { productsList.remove(it) }
            }
        }

        // Each product fills the open second slot of the last row or starts a new row. Example:
        // selected S with A, B, C gives [S,A], [B,C]; A, B, C alone gives [A,B], [C,null].
        productsList.forEach { product ->
            if (selectedProductList.isNotEmpty() && selectedProductList.last().secondProduct == null) {
                // The list is non-empty in this branch, so lastIndex is never -1 and this is
                // simply the last row.
                val index = selectedProductList.lastIndex.let { if (it == -1) 0 else it }
                val applyCampaign = true
                val priceState = productUseCase.createPriceState(product, applyCampaign)
                val displayableCampaignProduct = createProductItem(product, priceState, null, null, null)
                selectedProductList[index] = CampaignsDisplayProduct(selectedProductList.last().firstProduct, displayableCampaignProduct)
            } else {
                selectedProductList.add(CampaignsDisplayProduct(createProductItem(product, productUseCase.createPriceState(product, true), null, null, null), null))
            }
        }
        return selectedProductList
    }

    // Inserts premium banners and premium products between the product rows
    private fun addBannersAndProducts(items: List<CampaignsDisplayProduct>): MutableList<CampaignProduct> {
        val arrayList = items.map { CampaignProduct(campaignsDisplayProduct = it) }.toMutableList()

        if (!filtersApplied.value) {
            var insertedBanners = 0
            premiumBanners.forEach { entry ->
                try {
                    // Keys count products while rows hold two, so key plus items already inserted
                    // is halved. Example: 5 rows, banner key 4 goes to index 2; then key 10 with
                    // one inserted goes to floor(11/2)=5.
                    val key = floor((entry.key + insertedBanners).toDouble().div(2)).toInt()
                    // An index past the end places the banner before the last entry instead of
                    // appending it.
                    if (key > arrayList.size - 1) arrayList.add(arrayList.size - 1, CampaignProduct(banner = entry.value))
                    else arrayList.add(key, CampaignProduct(banner = entry.value))
                    insertedBanners++
                } catch (e: Exception) {
                    Timber.d("Not a number")
                }
            }
            // Premium items go in by ascending position, and the iteration index shifts each key
            // by the premium items placed before it; these insertions have no catch.
            premiumProducts.onEachIndexed { index, entry ->
                val key = floor((entry.key + index).toDouble().div(2)).toInt()
                if (key > arrayList.size - 1) arrayList.add(arrayList.size - 1, CampaignProduct(premiumProduct = entry.value))
                else arrayList.add(key, CampaignProduct(premiumProduct = entry.value))
            }
        }
        return arrayList
    }

    /**
     * Priority: brand with a non-empty id, then seller, then a non-empty campaignId, and otherwise
     * search or category retrieval.
     */
    private fun resolveProductRetrievalModel(brand: Brand?, searchText: String?, seller: Seller?): ProductRetrievalModel {
        return if (brand != null && brand.id.isNotEmpty()) {
            ProductRetrievalModel.getProductRetrievalModelSelectedBrand(brand.id)
        } else if (seller != null) {
            ProductRetrievalModel.getProductRetrievalModelForSeller(seller.id)
        } else if (campaignId.isNotEmpty()) {
            // An id starting with "1_" or "2_", or a targetType equal to "campaign" in any case,
            // sends the campaign id together with queryUrl; other campaign ids use queryUrl only.
            if (campaignId.startsWith("1_") || campaignId.startsWith("2_") || "campaign".equals(campaign.targetType, ignoreCase = true)) {
                ProductRetrievalModel.getProductRetrievalModelCampaign(campaignId, queryUrl)
            } else {
                ProductRetrievalModel.getProductRetrievalModelCampaign(queryUrl)
            }
        } else {
            val lastItem = when {
                // checkedItems is checked before the saved categories; with neither, no category
                // is passed.
                checkedItems.hasCategories() -> checkedItems.lastCategory
                selectedCategories.isEmpty() -> null
                else -> selectedCategories[selectedCategories.size - 1]
            }
            ProductRetrievalModel.getProductRetrievalModel(searchText, queryUrl, campaignId, lastItem)
        }
    }

    fun updateFilteredProduct() {
        // Does nothing before the first load has finished; the reset offset makes the refetch
        // start at the first page.
        if (uiState.value !is PremiumCampaignsUIState.DataRetrieved) return else {
            pageOffset.value = 0
            var doSearch = false

            // Any counted filter, any category, or a sort other than "osranking-desc" counts as
            // filtered, which turns off premium and banner placement.
            if (checkedItems.getFiltersCount() > 0 || checkedItems.categories.isNotEmpty() || sortItem.id != "osranking-desc") {
                doSearch = true
            }

            filtersApplied.value = doSearch
        }
        val updatedState = uiState.value as PremiumCampaignsUIState.DataRetrieved
        // The loading flag is published before the fetch and is cleared only when the update below
        // succeeds.
        uiState.value = updatedState.copy(isFilterLoading = true)
        viewModelScope.launch(dispatcher) {
            try {
                val productFilters = createFilterValues(checkedItems, checkedItems.lastCategory)
                // The list is replaced, not appended, because the offset was reset to 0.
                val products = getProducts(checkedItems, productRetrievalModel, pageOffset.value, sortItem.id, productFilters)
                val productsList = buildProductList(products, null)
                val newCategoryFilters = getCategoryFilters(
                    productRetrievalModel,
                    createFilterValues(checkedItems, checkedItems.lastCategory)
                )
                val updatedState = uiState.value as PremiumCampaignsUIState.DataRetrieved
                uiState.value = updatedState.copy(
                    campaignProducts = addBannersAndProducts(productsList),
                    categoryFilters = newCategoryFilters.categories,
                    isFilterLoading = false
                )
            } catch (businessException: BusinessException) {
                Timber.d(businessException.toString())
            }
        }
    }

    /**
     * A category of the header filter was picked, or the pick was cleared (null): the list is
     * loaded again for it.
     */
    fun onCategorySelected(category: Category?) {
        // Replaces the whole category selection with zero or one values before refetching.
        checkedItems.setCategories(if (category != null) mutableListOf(FilterValue(category)) else mutableListOf())
        updateFilteredProduct()
    }

    /**
     * Appends the next page at pageOffset; a ClassCastException raised when the state is not
     * DataRetrieved is logged and nothing changes.
     */
    fun getMoreProducts() {
        viewModelScope.launch(dispatcher) {
            try {
                val currentProducts = (uiState.value as PremiumCampaignsUIState.DataRetrieved).campaignProducts
                val lastItem = currentProducts.last()
                val lastRow = lastItem.campaignsDisplayProduct
                // A last row holding a single product is rebuilt together with the next page
                val unpairedItem = if (lastRow?.firstProduct != null && lastRow.secondProduct == null) lastItem else null
                val unpairedProduct = unpairedItem?.campaignsDisplayProduct?.firstProduct?.product
                val productFilters = createFilterValues(checkedItems, checkedItems.lastCategory)
                val products = getProducts(checkedItems, productRetrievalModel, pageOffset.value, sortItem.id, productFilters)
                // The unpaired product, if any, starts the new rows, so its old single-product row
                // is replaced by a full pair.
                val newItems = buildProductList(products, unpairedProduct).map { CampaignProduct(campaignsDisplayProduct = it) }
                // A state that left DataRetrieved during the fetch becomes Idle, and the cast
                // below then throws and is caught, so the page is dropped.
                if (uiState.value !is PremiumCampaignsUIState.DataRetrieved) {
                    uiState.value = PremiumCampaignsUIState.Idle
                }
                val allProducts = if (unpairedProduct != null) {
                    // The old single-product last row is dropped because its product was rebuilt
                    // into newItems.
                    newItems + currentProducts.dropLast(1)
                } else {
                    newItems + currentProducts
                }
                val updatedState = uiState.value as PremiumCampaignsUIState.DataRetrieved
                uiState.value = updatedState.copy(campaignProducts = allProducts)
            } catch (businessException: BusinessException) {
                Timber.d(businessException.toString())
            } catch (classCastException: ClassCastException) {
                Timber.d(classCastException.toString())
            }
        }
    }

    fun onFavoriteClicked(product: Product, variantUuid: String?) {
        viewModelScope.launch(dispatcher) {
            try {
                // The repository reports success as a Boolean; an empty string is sent when no
                // variant is given.
                val currentProduct = campaignRepository.addProductToWishlist(product, variantUuid.orEmpty())
                if (!currentProduct) {
                    messageEvent.value = Pair(true, InfoMessage.Error(R.string.product_not_added_to_wishlist))
                } else {
                    // Favourite flags are refreshed from stored variants before the success
                    // message is raised.
                    addedToWishlist(product.id)
                    messageEvent.value = Pair(true, InfoMessage.Success(R.string.product_added_to_wishlist))
                }
            } catch (businessException: BusinessException) {
                messageEvent.value = Pair(true, InfoMessage.Error(R.string.product_not_added_to_wishlist))
                // On failure the matching item's favourite flag is reset to the value held by the
                // passed product.
                val currentState = uiState.value as PremiumCampaignsUIState.DataRetrieved
                val productsList = currentState.campaignProducts.map {
                    val firstProduct = it.campaignsDisplayProduct?.firstProduct
                    val secondProduct = it.campaignsDisplayProduct?.secondProduct
                    if (firstProduct != null && firstProduct.productId == product.id) {
                        firstProduct.isFavourite.value = product.isFavourite
                        CampaignProduct(campaignsDisplayProduct = CampaignsDisplayProduct(firstProduct, secondProduct))
                    } else if (secondProduct != null && secondProduct.productId == product.id && firstProduct != null) {
                        secondProduct.isFavourite.value = product.isFavourite
                        CampaignProduct(campaignsDisplayProduct = CampaignsDisplayProduct(firstProduct, secondProduct))
                    } else {
                        val premiumProduct = it.premiumProduct
                        if (premiumProduct != null && premiumProduct.productId == product.id) {
                            premiumProduct.isFavourite.value = product.isFavourite
                        }
                        CampaignProduct(premiumProduct = premiumProduct)
                    }
                }
                val updatedState = uiState.value as PremiumCampaignsUIState.DataRetrieved
                uiState.value = updatedState.copy(campaignProducts = productsList)
            }
        }
    }

    /**
     * Finds the first item whose first, second or premium product has this id, sets its favourite
     * flag from the stored favourite variants, stores those variants, and stops.
     */
    private fun addedToWishlist(productId: String) {
        val updatedState = uiState.value as PremiumCampaignsUIState.DataRetrieved
        val productsList = updatedState.campaignProducts.toMutableList()
        for (item in productsList) {
            val displayProduct = item.campaignsDisplayProduct
            val firstProduct = displayProduct?.firstProduct
            if (firstProduct != null && firstProduct.productId == productId) {
                val variants = campaignRepository.getFavouriteVariants(productId)
                firstProduct.isFavourite.value = variants.isNotEmpty()
                firstProduct.product.selectedVariants = variants
                break
            }
            val secondProduct = displayProduct?.secondProduct
            if (secondProduct != null && secondProduct.productId == productId) {
                val variants = campaignRepository.getFavouriteVariants(productId)
                secondProduct.isFavourite.value = variants.isNotEmpty()
                secondProduct.product.selectedVariants = variants
                break
            }
            val premiumProduct = item.premiumProduct
            if (premiumProduct == null || premiumProduct.productId != productId) {
                continue
            }
            val variants = campaignRepository.getFavouriteVariants(productId)
            premiumProduct.isFavourite.value = variants.isNotEmpty()
            premiumProduct.product.selectedVariants = variants
            break
        }
        // The flags are Compose states changed in place; emitting a new list copy also pushes a
        // new uiState value.
        uiState.value = updatedState.copy(campaignProducts = productsList)
    }

    /**
     * Refreshes favourite flags of every item from stored variants, for example after returning
     * from another screen; absent slots are queried with an empty id.
     */
    fun updateFavoriteProduct() {
        viewModelScope.launch(dispatcher) {
            if (uiState.value !is PremiumCampaignsUIState.DataRetrieved) return@launch
            try {
                val productsList = (uiState.value as PremiumCampaignsUIState.DataRetrieved).campaignProducts.map {
                    val firstProduct = it.campaignsDisplayProduct?.firstProduct
                    val secondProduct = it.campaignsDisplayProduct?.secondProduct
                    val premiumProduct = it.premiumProduct
                    val firstVariants = campaignRepository.getFavouriteVariants(firstProduct?.productId ?: "")
                    firstProduct?.let {
                        it.isFavourite.value = firstVariants.isNotEmpty()
                        it.product.selectedVariants = firstVariants
                    }
                    val secondVariants = campaignRepository.getFavouriteVariants(secondProduct?.productId ?: "")
                    secondProduct?.let {
                        it.isFavourite.value = secondVariants.isNotEmpty()
                        it.product.selectedVariants = secondVariants
                    }
                    val premiumVariants = campaignRepository.getFavouriteVariants(premiumProduct?.productId ?: "")
                    premiumProduct?.let {
                        it.isFavourite.value = premiumVariants.isNotEmpty()
                        it.product.selectedVariants = premiumVariants
                    }
                    // Items with a first product keep their row; all others are rebuilt as premium
                    // entries.
                    if (firstProduct != null) CampaignProduct(campaignsDisplayProduct = CampaignsDisplayProduct(firstProduct, secondProduct))
                    else CampaignProduct(premiumProduct = premiumProduct)
                }
                val updatedState = uiState.value as PremiumCampaignsUIState.DataRetrieved
                uiState.value = updatedState.copy(campaignProducts = productsList)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun updateUserData() {
        viewModelScope.launch(dispatcher) {
            try {
                val cartData = campaignRepository.getUserData()
                // Missing user data or a failure both show a cart size of 0.
                cartSize.value = cartData.userData?.cartSize ?: 0
            } catch (businessException: BusinessException) {
                Timber.e(businessException)
                cartSize.value = 0
            }
        }
    }

    companion object {
        /**
         * Page step added to pageOffset after each fetch.
         */
        private const val PAGE_SIZE = 30
        /**
         * Stock level at or below which a product is marked low in stock.
         */
        private const val DEFAULT_SOLD_COUNT = 5L
    }
}
