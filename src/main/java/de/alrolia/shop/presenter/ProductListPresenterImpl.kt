/*
 * drives a paged product listing. fetchProducts picks a product source and subscribes a
 * ProductsCallback, which caches pages in localProducts, builds a PageResult, tracks it and pushes
 * the prepared products to the view; on the first page it may also fetch a category map, which
 * CategoriesCallback turns into the list in categoriesLiveData. isLoading is set before each fetch
 * and cleared by the callbacks or onResume, and trackListingPage sends only while it is false.
 * trackFilterChanged compares new filters and sort with the last applied ones, sends change
 * events, then stores the new values as the baseline. The countdown timers started by
 * displayLoudTimer and displayRunningOutSoonTimer are cancelled in onDestroy.
 */
package de.alrolia.shop.presenter

import android.text.TextUtils
import de.alrolia.shop.presenter.ListingTrackingValues
import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.alrolia.shop.presenter.ListingTrackingValues as UiHelpers
import de.alrolia.shop.R
import de.alrolia.shop.filters.domain.UserProfileData
import de.alrolia.shop.model.interactor.ProductListLocalCallable
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Products
import de.alrolia.shop.model.response.sort.SortItem
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.ProductListingPageFilteringEvent
import de.alrolia.shop.model.tracking.model.ListingProduct
import de.alrolia.shop.model.tracking.model.ValuesChanged
import de.alrolia.shop.model.utils.ProductRetrievalModel
import de.alrolia.shop.model.utils.formatCategoryBreadcrumb
import de.alrolia.shop.presenter.ListingTrackingValues as CommonUtils
import listing.PageResult
import timber.log.Timber
import timer.TimerWithCallbacks
import utils.Language

class ProductListPresenterImpl(
) : ProductListPresenterBase() {

    private var enabled: Boolean? = null
    /**
     * set by displayLoudTimer and held so onDestroy can cancel it.
     */
    private var loudTimer: TimerWithCallbacks? = null
    private var runningOutSoonTimer: ProductListCountDownTimer? = null
    /**
     * set by displayRunningOutSoonTimer and cancelled in onDestroy.
     */
    private var runningOutSoonCallbackTimer: TimerWithCallbacks? = null
    private var filtersApplied = false
    /**
     * latest page snapshot, built when a products request succeeds or fails and read by
     * trackListingPage; it stays set, so a later trackListingPage call sends the last page again.
     */
    private var pageResult: PageResult? = null
    private var productsLiveData: LiveData<*>? = null
    /**
     * true from fetchProducts until the products callback answers or onResume runs; while it is
     * true, trackListingPage sends nothing.
     */
    private var isLoading = false
    /**
     * size filter values from the user profile, kept only for logged-in users; when non-empty, the
     * listing event reports a "size" filter.
     */
    private var userProfileFilterValues: List<FilterValue>? = null
    /**
     * last category list computed by CategoriesCallback, so an unchanged response does not reset
     * categoriesLiveData.
     */
    private var previousCategories: MutableList<Category> = mutableListOf()
    /**
     * categories currently shown; fetchProducts checks it to skip refetching the category map when
     * the queried category is already among them.
     */
    private val categoriesLiveData = MutableLiveData<List<Category>?>()
    /**
     * all products loaded so far: a first page replaces the contents and later pages append;
     * loadLocalProducts hands this list to ProductListLocalCallable.
     */
    val localProducts = arrayListOf<Product>()
    /**
     * map from the last category response, used to look up the category image when the map is not
     * refetched.
     */
    private var categoriesById: Map<String, Category> = mutableMapOf()
    /**
     * filters last reported by trackFilterChanged and used as the baseline for the next
     * comparison; ProductsCallback overwrites its sizes with profile values.
     */
    private val appliedCheckedItems = CheckedItems()
    /**
     * sort last reported, a fresh SortItem until trackFilterChanged stores a non-null one.
     */
    private var sortItem = SortItem()

    /**
     * starts loading one page at the given offset. Logged-in users outside campaign listings get
     * getProductsWithSh with initialFilters; all others get getProductsObservable with no initial
     * filters. A missing sort falls back to "osranking-desc". On the first page the category map
     * is refetched unless the category at queries[5] is already among the shown categories;
     * otherwise only the category image is refreshed from the cached map.
     */
    fun fetchProducts(
        productRetrievalModel: ProductRetrievalModel,
        offset: Int,
        queries: List<String>?,
        sortItem: SortItem?,
        initialFilters: String?,
        checkedItems: CheckedItems
    ) {
        // set before subscribing, so trackListingPage stays silent until ProductsCallback clears
        // it.
        isLoading = true
        val observable = if (currencyFormatter.isLoggedIn() && !productRetrievalModel.isCampaignType) {
            interactor.getProductsWithSh(
                productRetrievalModel,
                offset,
                queries ?: emptyList(),
                sortItem?.id ?: "osranking-desc",
                initialFilters,
                checkedItems
            )
        } else {
            val products = interactor.getProductsObservable(
                productRetrievalModel,
                offset,
                queries,
                sortItem?.id ?: "osranking-desc",
                null,
                checkedItems
            )
            // only this branch is wrapped with applySchedulers here; the getProductsWithSh
            // observable is subscribed as returned.
            interactor.applySchedulers<Pair<Products, UserProfileData>>().call(products)
        }
        // only the popular brand and size selections are copied; the callback passes them into the
        // page's tracking values.
        val popularBrandFilters = ArrayList(checkedItems.brands.filter { it.isPopular })
        val popularSizeFilters = ArrayList(checkedItems.sizes.filter { it.isPopular })
        addSubscriptions(
            observable
                .subscribe(
                    ProductsCallback(
                        offset,
                        productRetrievalModel,
                        queries,
                        sortItem,
                        popularBrandFilters,
                        popularSizeFilters,
                    )
                )
        )
        // the category id sits at index 5 of the filter queries
        val productCategory: String = queries?.elementAtOrNull(5) ?: ""

        // example: at offset 0 with shown ids "12" and "34" and queries[5] = "34", the check finds
        // a match, so the map is not refetched; with an empty list any() is false, so it is
        // fetched. The test is a substring match, so queries[5] = "134" also matches id "34". Any
        // offset above 0 never refetches.
        val allowGetCategoriesMap = offset == 0 && !categoriesLiveData.value.orEmpty().any { productCategory.contains(it.id) }
        if (allowGetCategoriesMap) {
            addSubscriptions(
                interactor.getCategoriesMap(productRetrievalModel, queries.orEmpty())
                    .subscribe(CategoriesCallback(queries, productRetrievalModel))
            )
        } else {
            // without a refetch, the image comes from categoriesById, so a category missing from
            // the last map passes null and the view gets the no-image branch.
            queries?.elementAtOrNull(5)?.let {
                updateCategoryImage(categoriesById[it]?.mobileListingImage, productRetrievalModel)
            }
        }
    }

    /**
     * acts only for outlet listings. It reads the category-image flag, using the QA key for demo
     * users. If the flag is set and a view is attached, a non-empty URL goes to showColorOption,
     * and a null or empty one falls back to showAddressForm.
     */
    fun updateCategoryImage(
        mobileListingImageUrl: String?,
        productRetrievalModel: ProductRetrievalModel
    ) {
        if (productRetrievalModel.isOutletType) {
            val shopCategoryImageKey = if (remoteConfigHelper.isDemoUser()) {
                "and_qaIsShopCategoryImageEnabled"
            } else {
                "and_isShopCategoryImageEnabled"
            }
            if (remoteConfigHelper.remoteConfig.getBoolean(shopCategoryImageKey) && isViewAttached) {
                if (mobileListingImageUrl != null && !TextUtils.isEmpty(mobileListingImageUrl)) {
                    view().showColorOption(mobileListingImageUrl)
                } else {
                    view().showAddressForm()
                }
            }
        }
    }

    fun isEnabled(): Boolean {
        if (enabled == null) {
            enabled = false
        }
        return enabled ?: false
    }

    /**
     * handles one page response. It stores the profile size filters, clears isLoading, builds and
     * tracks the PageResult, then updates localProducts and the view. The offset decides whether
     * the page replaces or extends the list and whether an empty result refreshes the view.
     */
    inner class ProductsCallback(
        offset: Int,
        private val productRetrievalModel: ProductRetrievalModel,
        private val categoryIds: List<String>?,
        private val sortItem: SortItem?,
        private val brandFilters: ArrayList<FilterValue>,
        private val sizeFilters: ArrayList<FilterValue>,

        ) : BaseCallback<Pair<Products, UserProfileData>>(offset) {
        /**
         * used for page numbers and tracking; for example, offset 72 gives page 72 / 36 + 1 = 3.
         */
        private val pageSize = 36

        @Suppress("UNCHECKED_CAST")
        override fun onNext(response: Pair<Products, UserProfileData>) {
            val products = response.first
            // profile values are kept only when logged in; otherwise the field is cleared, so the
            // listing event leaves out the size filter.
            userProfileFilterValues = if (preferences.isLoggedIn())
                response.second.getFilterValue()
            else null
            userProfileFilterValues?.let {
                // profile sizes replace the applied baseline, so the next trackFilterChanged
                // compares against them.
                appliedCheckedItems.sizes = it
            }
            // cleared before the attach check, so a detached view does not leave loading set;
            // trackListingPage below needs it false to send.
            isLoading = false
            if (!isViewAttached) {
                return
            }
            if (!products.isDataEmpty()) {
                val page = offset / pageSize + 1
                val productsList = products.data
                // currency code for the tracked products: PLN for the Polish setting, EUR
                // otherwise.
                val currency = if (preferences.isPolish()) "PLN" else "EUR"
                val listingProducts = UiHelpers.toListingProducts(currency, productsList)

                val totalProductsAmount = products.pagination.totalCount
                pageResult = PageResult(
                    page = page,
                    products = listingProducts,
                    totalCount = totalProductsAmount,
                    sortId = sortItem?.id,
                    trackingValues = productRetrievalModel.getTrackingValues(
                        categoryIds,
                        offset,
                        pageSize,
                        sortItem,
                        brandFilters,
                        sizeFilters
                    )
                )

                // runs after isLoading was cleared above, so this page is sent.
                trackListingPage()
                view()?.let { view ->
                    view.showDeliveryInfo()
                    // offset 0 means a new listing, so the cache restarts; later offsets append
                    // the page.
                    if (offset > 0) {
                        localProducts.addAll(products.data)
                    } else {
                        localProducts.clear()
                        localProducts.addAll(products.data)
                    }
                    val totalCount: Int = products.pagination.totalCount
                    // second-hand products are dropped unless the preference shows them, while
                    // localProducts above still holds the unfiltered page.
                    val filteredProducts =
                        if (preferences.isSecondHandProductsDisplayed()) {
                            products.data
                        } else {
                            products.data.filter { it?.isSecondHand == false }
                        }
                    val preparedProducts = ArrayList<Product>()
                    filteredProducts.forEach { product ->
                        if (product.isTopPrice && remoteConfigHelper.remoteConfig.getBoolean("and_isPriceHitEnabled")) {
                            when (languageResourcesProvider.language) {
                                Language.de -> product.topPriceLabelId = R.drawable.ic_top_price_label_small_de
                                Language.nl -> product.topPriceLabelId = R.drawable.ic_top_price_label_small_nl
                                Language.pl -> product.topPriceLabelId = R.drawable.ic_top_price_label_small_pl
                                else -> {
                                    //Do nothing
                                }
                            }
                        }
                        preparedProducts.add(product)
                    }
                    view.showSizeOptions(offset, totalCount, preparedProducts)
                    // example: offset 36, a page count of 36 and a total of 72 give 72 == 72, the
                    // last page, so hideKeyboard runs; a total of 100 would call showCartSummary
                    // instead.
                    if (products.pagination.count + offset == totalCount) {
                        view.hideKeyboard()
                    } else {
                        view.showCartSummary()
                    }
                    // checks the unfiltered page, so second-hand items count even when the
                    // preference hides them.
                    val areAnySecondHandItems = products.data.any {
                        it.isSecondHand == true
                    }
                    // only on the first page: showPaymentOptions for logged-in users, showCheckout
                    // otherwise.
                    if (offset == 0 && areAnySecondHandItems) {
                        if (currencyFormatter.isLoggedIn()) {
                            view.showPaymentOptions()
                        } else {
                            view.showCheckout()
                        }
                    }
                    // a first page whose products were all filtered out is handled like an empty
                    // response.
                    if (preparedProducts.isEmpty() && isViewAttached && offset == 0) {
                        view().refreshCart()
                    }
                }
            } else if (isViewAttached && offset == 0) {
                // an empty first page refreshes the view; empty later pages change nothing.
                view().refreshCart()
            }
        }

        /**
         * clears loading and lets BaseCallback handle the error. It then tracks an empty page with
         * totalCount 0, so a failed load still produces a listing event. Failures while tracking
         * are logged, not rethrown.
         */
        override fun onError(e: Throwable) {
            isLoading = false
            super.onError(e)
            try {
                val page = offset / pageSize + 1
                val productsList = ArrayList<ListingProduct>()
                pageResult = PageResult(
                    page = page,
                    products = productsList,
                    totalCount = 0,
                    sortId = sortItem?.id,
                    trackingValues = productRetrievalModel.getTrackingValues(
                        categoryIds, offset, pageSize, sortItem, brandFilters, sizeFilters
                    )
                )
                trackListingPage()
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }
    }

    /**
     * shared base for page callbacks. The second argument passed to SubscriberCallback is true
     * only for offset 0 when the skeleton is disabled. On error, only a first page refreshes the
     * attached view.
     */
    open inner class BaseCallback<T>(val offset: Int) : SubscriberCallback<T>(this@ProductListPresenterImpl, !remoteConfigHelper.isSkeletonEnabled() && offset == 0, false) {

        @CallSuper
        override fun onError(e: Throwable) {
            super.onError(e)
            if (offset == 0 && isViewAttached) {
                view()?.refreshCart()
            }
        }
    }

    /**
     * turns the category map into the list in categoriesLiveData. It keeps the checked path when
     * categories are already checked, then updates the image from the root built for queries[5].
     */
    inner class CategoriesCallback(
        private val queries: List<String>?,
        private val productRetrievalModel: ProductRetrievalModel
    ) : SubscriberCallback<Map<String, Category>>(this@ProductListPresenterImpl, false, false) {

        @Suppress("UNCHECKED_CAST")
        override fun onNext(data: Map<String, Category>?) {
            // a null response is stored as an empty map, so later image lookups in fetchProducts
            // reflect this response.
            categoriesById = data ?: emptyMap()
            data?.let { cachedCategories ->
                val queryToMatch: String = queries?.elementAtOrNull(5) ?: ""
                val category =   Category.createCategoryRootTree(cachedCategories, queryToMatch)
                var categories = category.categories
                // single-child levels are skipped; for example, root with [A], where A has [B, C],
                // gives [B, C]. The loop also ends at an empty list.
                while(categories.size == 1) {
                    categories = categories[0].categories
                }
                if (categoriesLiveData.value.isNullOrEmpty()) {
                    if (categories.isNotEmpty()) {
                        while (categories.size == 1) {
                            categories = categories[0].categories
                        }
                    }
                }
                // nothing changes when the list equals the last computed one.
                if (previousCategories != categories) {
                    // with no list shown yet, or nothing checked, the new list replaces the old
                    // one outright.
                    if (categoriesLiveData.value.isNullOrEmpty()
                        || categoriesLiveData.value.orEmpty().none { it.isChecked }) {
                        categoriesLiveData.value = categories

                    } else {
                        // otherwise the checked state is carried over by walking the new list
                        // against the old one in order.
                        val newCategories = arrayListOf<Category>()
                        val prevCategories = categoriesLiveData.value.orEmpty()
                        val currCategories = ArrayList(categories)
                        var lastCategoryListSize = 0
                        // the size is read again on every pass, as the list may grow inside the loop
                        var i = 0
                        while (i < currCategories.size) {
                            // a new item is kept only when its id matches the next unmatched old
                            // item; its checked flag is copied from that old item onto a clone of
                            // the new item.
                            if (lastCategoryListSize < prevCategories.size && currCategories[i].id == prevCategories[lastCategoryListSize].id) {
                                val category: Category = currCategories[i].clone() as Category
                                newCategories.add(category)
                                newCategories[newCategories.size - 1].isChecked = prevCategories[lastCategoryListSize].isChecked
                                lastCategoryListSize++
                                if (newCategories[newCategories.size - 1].isChecked) {
                                    // when the matched item is checked, the walk moves on to its
                                    // children. The working list becomes the kept items followed
                                    // by that category's children, and i jumps to the last kept
                                    // item. Example: old [A checked, A1], new [A, B]: A matches,
                                    // the list becomes [A, A1, A2], i++ lands on A1, A1 matches
                                    // old A1, and the result is [A, A1].
                                    currCategories.clear()
                                    currCategories.addAll(ArrayList(newCategories))
                                    currCategories.addAll(category.categories)
                                    i = newCategories.size - 1
                                }
                            }
                            i++
                        }
                        categoriesLiveData.value = newCategories
                    }
                    // stores the computed list, not the merged one, for the equality check next
                    // time.
                    previousCategories = ArrayList(categories)
                }
                // runs on every non-null response, even when the list did not change.
                updateCategoryImage(category.mobileListingImage, productRetrievalModel)
            }
        }
    }

    /**
     * does nothing for null filter values. Otherwise it appends one Category per filter value
     * after the given categories and sends the breadcrumb text of the combined list to
     * showPriceText.
     */
    fun updateCategories(categoryList: List<Category>, filterValues: List<FilterValue>?) {
        filterValues?.let {
            val categoriesToDisplay = ArrayList(categoryList)
            for (filterValue in it) {
                categoriesToDisplay.add(Category(filterValue))
            }
            view().showPriceText(categoriesToDisplay.formatCategoryBreadcrumb())
        }
    }

    /**
     * cancels each timer that was created before the base teardown runs.
     */
    override fun onDestroy() {
        TrackingEventFactory.trimBreadcrumbs()
        loudTimer?.cancel()
        runningOutSoonTimer?.cancel()
        runningOutSoonCallbackTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        // clears the loading flag, so trackListingPage can send again once the screen is back.
        isLoading = false
    }

    /**
     * runs ProductListLocalCallable over localProducts on interactor.schedulers.scheduler,
     * delivers on interactor.schedulers.source and reports to a ProductListCallback bound to this
     * presenter.
     */
    override fun loadLocalProducts(value: Any?) {
        val localProductsCallable = ProductListLocalCallable(interactor, localProducts)
        // defer creates the Completable at subscription time, so the callable sees localProducts
        // as it is then.
        val fromCallable = rx.Completable.defer(localProductsCallable)
        val subscribedOn = fromCallable.subscribeOn(interactor.schedulers.scheduler)
        val observedOn = subscribedOn.observeOn(interactor.schedulers.source)
        val callback = ProductListCallback(this)
        // the callback is wrapped unless it already is a safe subscriber
        observedOn.subscribe(callback)
    }

    /**
     * compares each filter group of checkedItems with appliedCheckedItems as sets, so order and
     * duplicates do not count, and collects one ValuesChanged per changed group. All filter
     * changes go out in one filter-changed event, and a sort change goes out in a separate
     * sort-changed event. Afterwards the new filters, and the sort if non-null, become the applied
     * baseline.
     */
    fun trackFilterChanged(checkedItems: CheckedItems, sortItem: SortItem?) {
        val valuesChangedList = mutableListOf<ValuesChanged>()
        val appliedCheckedItems = appliedCheckedItems
        val appliedBrands = HashSet(appliedCheckedItems.brands)
        val brands = HashSet(checkedItems.brands)
        if (appliedBrands != brands) {
            // the popularity tag is set when any selected brand is popular, not only a changed
            // one.
            val popularity: String? = if (checkedItems.brands.stream().anyMatch { it.isPopular }) {
                "popularity"
            } else {
                null
            }
            valuesChangedList.add(
                ValuesChanged(
                    "brand",
                    ListingTrackingValues.t(appliedCheckedItems.brands),
                    ListingTrackingValues.t(checkedItems.brands),
                    popularity
                )
            )
        }

        val appliedColors = HashSet(appliedCheckedItems.colors)
        val colors = HashSet(checkedItems.colors)
        if (appliedColors != colors) {
            valuesChangedList.add(
                ValuesChanged(
                    "color",
                    ListingTrackingValues.t(appliedCheckedItems.colors),
                    ListingTrackingValues.t(checkedItems.colors),
                    null
                )
            )
        }

        val appliedConditions = HashSet(appliedCheckedItems.householdConditions)
        val conditions = HashSet(checkedItems.householdConditions)
        if (appliedConditions != conditions) {
            valuesChangedList.add(
                ValuesChanged(
                    "householdCondition",
                    ListingTrackingValues.t(appliedCheckedItems.householdConditions),
                    ListingTrackingValues.t(checkedItems.householdConditions),
                    null
                )
            )
        }
        val appliedConditions2 = HashSet(appliedCheckedItems.conditions)
        val conditions2 = HashSet(checkedItems.conditions)
        if (appliedConditions2 != conditions2) {
            valuesChangedList.add(
                ValuesChanged(
                    "condition",
                    ListingTrackingValues.t(appliedCheckedItems.conditions),
                    ListingTrackingValues.t(checkedItems.conditions),
                    null
                )
            )
        }

        val appliedCategories = HashSet(appliedCheckedItems.categories)
        val categories = HashSet(checkedItems.categories)
        if (appliedCategories != categories) {
            valuesChangedList.add(
                ValuesChanged(
                    "category",
                    ListingTrackingValues.t(appliedCheckedItems.categories),
                    ListingTrackingValues.t(checkedItems.categories),
                    null
                )
            )
        }
        val appliedGenders = HashSet(appliedCheckedItems.genders)
        val genders = HashSet(checkedItems.genders)
        if (appliedGenders != genders) {
            valuesChangedList.add(
                ValuesChanged(
                    "genderAge",
                    ListingTrackingValues.t(appliedCheckedItems.genders),
                    ListingTrackingValues.t(checkedItems.genders),
                    null
                )
            )
        }

        val appliedSizes = HashSet(appliedCheckedItems.sizes)
        val sizes = HashSet(checkedItems.sizes)
        // records that a size change was already reported, so the profile-toggle check below adds
        // no second size entry.
        var hasUserProfileDataSentInTheSize = false
        if (appliedSizes != sizes) {
            val isPopularSize = checkedItems.sizes.stream().anyMatch { it.isPopular }
            // logged-in users or a clicked profile toggle tag the size change "profile"; otherwise
            // a popular size tags it "popularity", and anything else gets no tag.
            val popularity: String? = if (preferences.isLoggedIn() || checkedItems.userProfileToggleWasClicked) {
                "profile"
            } else {
                if (isPopularSize) {
                    "popularity"
                } else {
                    null
                }
            }
            valuesChangedList.add(
                ValuesChanged(
                    "size",
                    ListingTrackingValues.t(appliedCheckedItems.sizes),
                    ListingTrackingValues.t(checkedItems.sizes),
                    popularity
                )
            )
            hasUserProfileDataSentInTheSize = true
        }
        // price counts as changed when either bound differs; each side is wrapped in a single-item
        // list.
        if (appliedCheckedItems.price.getCurrentStartPrice() != checkedItems.price.getCurrentStartPrice() || appliedCheckedItems.price.getCurrentEndPrice() != checkedItems.price.getCurrentEndPrice()
        ) {
            valuesChangedList.add(
                ValuesChanged(
                    "price",
                    CommonUtils.singletonListOf(appliedCheckedItems.getPriceTackingValues()),
                    CommonUtils.singletonListOf(checkedItems.getPriceTackingValues()),
                    null
                )
            )
        }
        // a toggle of the profile switch alone, with sizes unchanged, is still reported as a size
        // change tagged "profile".
        if (!hasUserProfileDataSentInTheSize && appliedCheckedItems.userProfileToggleWasClicked != checkedItems.userProfileToggleWasClicked) {
            valuesChangedList.add(
                ValuesChanged(
                    "size",
                    ListingTrackingValues.t(appliedCheckedItems.sizes),
                    ListingTrackingValues.t(checkedItems.sizes),
                    "profile"
                )
            )
            hasUserProfileDataSentInTheSize = true
        }
        if (valuesChangedList.isNotEmpty()) {
            val hasUserProfileDataSentInTheBrandFinal = checkedItems.brands.stream().anyMatch { it.isPopular }
            val hasUserProfileDataSentInTheSizeFinal = checkedItems.sizes.stream().anyMatch { it.isPopular }
            val appVersion = TrackingEventFactory.currentScreen
            val countryCode = de.alrolia.shop.model.tracking.TrackingCountry.d().uppercase(java.util.Locale.getDefault())
            val userId = TrackingEventFactory.getSharedPreferences().getShopVisitorId()
            val deviceId = TrackingEventFactory.sessionId
            val timestamp = android.support.v4.media.a_2.a()
            // empty breadcrumbs are left out of the event.
            val breadcrumbs = TrackingEventFactory.breadcrumbs.filter { it.isNotEmpty() }
            val platform = TrackingEventFactory.getPlatform()
            val experimentIds = TrackingEventFactory.getSharedPreferences().getTestGroupSet().toMutableList()
            val consents = TrackingEventFactory.buildConsents()
            val appInstanceId = TrackingEventFactory.buildSourceId()
            trackingService.track(
                ProductListingPageFilteringEvent(
                    "product-listing-page-filter-changed",
                    valuesChangedList,
                    appVersion,
                    countryCode,
                    null,
                    null,
                    userId,
                    deviceId,
                    null,
                    timestamp,
                    true,
                    pageViewId,
                    null,
                    experimentIds,
                    breadcrumbs,
                    platform,
                    appInstanceId,
                    consents
                )
            )
        }
        val appliedSort = this.sortItem.id
        // a null sort compares as "osranking-desc", the same fallback fetchProducts uses.
        val newSort = sortItem?.id ?: "osranking-desc"
        val appliedSortList = CommonUtils.singletonListOf(appliedSort)
        val newSortList = CommonUtils.singletonListOf(newSort)
        // sort changes get their own event with the same context fields as the filter event.
        if (appliedSort != newSort) {
            val valuesChangedList = mutableListOf<ValuesChanged>()
            valuesChangedList.add(ValuesChanged("sort", appliedSortList, newSortList, null))
            val appVersion = TrackingEventFactory.currentScreen
            val countryCode = de.alrolia.shop.model.tracking.TrackingCountry.d().uppercase(java.util.Locale.getDefault())
            val userId = TrackingEventFactory.getSharedPreferences().getShopVisitorId()
            val deviceId = TrackingEventFactory.sessionId
            val timestamp = android.support.v4.media.a_2.a()
            val breadcrumbs = TrackingEventFactory.breadcrumbs.filter { it.isNotEmpty() }
            val platform = TrackingEventFactory.getPlatform()
            val experimentIds = TrackingEventFactory.getSharedPreferences().getTestGroupSet().toMutableList()
            val consents = TrackingEventFactory.buildConsents()
            val appInstanceId = TrackingEventFactory.buildSourceId()
            trackingService.track(
                ProductListingPageFilteringEvent(
                    "product-listing-page-sort-changed",
                    valuesChangedList,
                    appVersion,
                    countryCode,
                    null,
                    null,
                    userId,
                    deviceId,
                    null,
                    timestamp,
                    true,
                    pageViewId,
                    null,
                    experimentIds,
                    breadcrumbs,
                    platform,
                    appInstanceId,
                    consents
                )
            )
        }
        // runs after both comparisons, so each of them uses the previous baseline.
        appliedCheckedItems.update(checkedItems)
        // a null sort keeps the stored one.
        sortItem?.let {
            this.sortItem = it
        }
    }

    /**
     * sends the listing-displayed event for the stored pageResult only when no fetch is pending.
     * categoryId is null and referrer is empty, and filters lists "size" only when profile size
     * values are present.
     */
    fun trackListingPage() {
        if (!isLoading) {
            pageResult?.let {
                trackingService.track(
                    TrackingEventFactory.productListingPageDisplayed(
                        page = it.page,
                        displayedProducts = it.products,
                        totalCount = it.totalCount,
                        sortOrder = it.sortId,
                        query = it.trackingValues,
                        categoryId = null,
                        referrer = "",
                        filters = if (!userProfileFilterValues.isNullOrEmpty()) setOf("size") else emptySet()
                    )
                )
            }
        }
    }

    fun setCurrentPage(page: Int) {
        view().setSelectedTab(page)
    }

    /**
     * picks the background URL from remote config by language, using QA keys for demo users and an
     * empty string for other languages, and shows it. It then counts down from callValue: ticks
     * pass the time parts to setPriceVisibility, and the end calls showShippingInfo, each only
     * while a view is attached.
     */
    fun displayLoudTimer(callValue: Long) {
        val loudTimerBackgroundUrl = remoteConfigHelper.run {
            when (preferences.getLanguage()) {
                Language.nl -> remoteConfig.getString(
                    if (isDemoUser()) "and_qaLoudTimer_ListingBackground_nl" else "and_LoudTimer_ListingBackground_nl"
                )
                Language.de -> remoteConfig.getString(
                    if (isDemoUser()) "and_qaLoudTimer_ListingBackground_de" else "and_LoudTimer_ListingBackground_de"
                )
                Language.pl -> remoteConfig.getString(
                    if (isDemoUser()) "and_qaLoudTimer_ListingBackground_pl" else "and_LoudTimer_ListingBackground_pl"
                )
                else -> ""
            }
        }

        view().showCouponMessage(loudTimerBackgroundUrl)

        loudTimer = TimerWithCallbacks(callValue, {
            hoursLeft, minutesInHour, secondsLeft, millisLeft ->
            if (isViewAttached) {
                // the first argument is true only when a background URL was found.
                view().setPriceVisibility(loudTimerBackgroundUrl.isNotEmpty(), hoursLeft, minutesInHour, secondsLeft, millisLeft)
            }
        }, {
            if (isViewAttached) {
                view().showShippingInfo()
            }
        })
    }

    /**
     * calls showOrderComplete, then counts down from callValue: ticks go to setMargins and the end
     * to showTotals, each only while a view is attached. The timer is kept in
     * runningOutSoonCallbackTimer so onDestroy can cancel it.
     */
    fun displayRunningOutSoonTimer(callValue: Long) {
        view().showOrderComplete()

        runningOutSoonCallbackTimer = TimerWithCallbacks(callValue, {
            hoursLeft, minutesInHour, secondsLeft, millisLeft ->
            if (isViewAttached) {
                view().setMargins(hoursLeft, minutesInHour, secondsLeft, millisLeft)
            }
        }, {
            if (isViewAttached) {
                view().showTotals()
            }
        })
    }
}
