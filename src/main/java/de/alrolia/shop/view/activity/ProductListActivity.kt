package de.alrolia.shop.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.recyclerview.widget.RecyclerView
import app.tasks.DeferredAction
import app.ui.binding.ActivityProductListBinding
import ae.ClickActionListener
import de.alrolia.shop.R
import de.alrolia.shop.filters.view.FilterDispatchClickListener
import de.alrolia.shop.filters.view.FilterActionClickListener
import de.alrolia.shop.filters.view.FiltersProductListNewActivity
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.product.Brand
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Seller
import de.alrolia.shop.model.response.sort.SortItem
import de.alrolia.shop.model.utils.ProductRetrievalModel
import de.alrolia.shop.presenter.ProductListPresenterImpl
import de.alrolia.shop.use_cases.ProductPriceMapper
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.adapter.ProductsAdapter
import de.alrolia.shop.view.adapter.layoutmanager.CustomGridLayoutManager
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.ui.common.InfoMessage
import de.alrolia.shop.view.utils.ScarcityLabelFormatter
import de.alrolia.shop.view.viewmodel.BrandListingInitialState
import de.alrolia.shop.view.viewmodel.CampaignsViewModel
import de.alrolia.shop.view.viewmodel.ConfirmationState
import de.alrolia.shop.view.viewmodel.UiEvent
import de.alrolia.shop.view.wishlist.WishlistSizeSelectView
import app.locale.LocalizedSettings
import app.shop.callbacks.ProductListener
import kotlin.jvm.internal.Ref
import org.parceler.Parcels as ParcelUtils
import utils.RemoteConfigHelper
import views.ProductListingView

/**
 * Job 17: the product list of a campaign, a brand, a seller, a category or a search, loaded page
 * by page, with add to wishlist (variant picker), the brand follow bar, and filters and sorting
 * (FiltersProductListNewActivity). The extras are those of [createBundle] and [ProductListExtras];
 * the other screens also pass "categories", "headerText", "searchText", "filterSeller" and
 * "fromDeepLink" directly.
 */
class ProductListActivity : ProductListActivityBase<ProductListPresenterImpl, ProductListingView>(), ProductListingView,
    ProductListener {

    lateinit var languageResourcesProvider: LocalizedSettings

    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    lateinit var getPriceUseCase: ProductPriceMapper

    lateinit var setupInLineInAppViewListenersUseCase: de.alrolia.shop.use_cases.SetupInLineInAppViewListenersUseCase

    lateinit var shareUrlProviderUseCase: de.alrolia.shop.use_cases.ProductShareUrlBuilder

    lateinit var trackingService: de.alrolia.shop.model.tracking.TrackingService


    val binding: ActivityProductListBinding by lazy { ActivityProductListBinding.inflate(layoutInflater) }

    /** The snackbar message; the flag is true while it is still to be shown. */
    val snackbarState = mutableStateOf<Pair<Boolean, InfoMessage>>(Pair(false, InfoMessage.DefaultInfo))

    /** The product whose variant picker is open, and whether it is open. */
    val favoriteState = mutableStateOf<Pair<Product?, Boolean>>(Pair(null, false))

    var checkedItems = CheckedItems()

    var sortItem: SortItem? = null

    lateinit var productRetrievalModel: ProductRetrievalModel

    var productsAdapter: ProductsAdapter? = null

    /** Hides the skeleton once the adapter has its first page, retrying every 200 ms until then. */
    val hideLoadingRunnable = DeferredAction(this, 4) // DeferredAction's TYPE_PRODUCT_ACTIVITY

    private val campaignsViewModel by viewModels<CampaignsViewModel>()

    private var campaign: Campaign? = null
    private var campaignId: String? = null
    private var queryUrl: String? = null
    private var searchText: String? = null
    private var filterBrand: Brand? = null
    private var categories: List<Category> = emptyList()
    private var hideCategories = false
    private var isBrandFollowed = false

    /** The filter part of the product request, rebuilt by [refreshFilterQueries]. */
    private var filterQueries: List<String> = emptyList()
    private var loadedCount = 0
    private var hasMorePages = false
    private var isPageLoading = false

    /** The products of the pages loaded so far, as shown. */
    private val shownProducts = mutableListOf<Product>()

    // Applies the filters and sorting returned by the filter screen
    private val filtersLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data
        if (it.resultCode == RESULT_OK && data != null) {
            checkedItems = ParcelUtils.unwrap(data.getParcelableExtra("productListFilters")) ?: checkedItems
            data.getParcelableExtra<android.os.Parcelable>("productListSorting")?.let { sorting ->
                sortItem = ParcelUtils.unwrap(sorting)
            }
            presenter?.trackFilterChanged(checkedItems, sortItem)
            refreshFilterQueries()
            updateFilterIcon(checkedItems.filtersCount > 0)
            reloadProducts()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras the list is the plain product list (no campaign, query or filter).
        if (!::productRetrievalModel.isInitialized) handleExtras(Bundle())
        setContentView(binding.root)
        contentLayout = binding.root.findViewById(R.id.layoutProgressBar)
        binding.backButton.setOnClickListener { finish() }
        binding.filterButton.setOnClickListener(FilterDispatchClickListener(this, 2))
        binding.favoriteFab.setOnClickListener(FilterActionClickListener(this, 2))
        binding.cartButtonBinding.getRoot().setOnClickListener(ClickActionListener(this, 5))
        binding.priceBinding.brandBinding.favouriteBinding.favouriteBtn.setOnClickListener(ClickActionListener(this, 5))
        binding.secondHandSwitch.isChecked = preferences.isSecondHandProductsDisplayed()
        binding.secondHandSwitch.setOnCheckedChangeListener(ProductListCheckedListener(this))
        configureRecycler()
        setupBrandListing()

        binding.snackbarView.setContent {
            val snackbarHostState = remember { SnackbarHostState() }
            val localContext = LocalContext.current
            LaunchedEffect(key1 = snackbarState.value) {
                if (snackbarState.value.first) {
                    showSnackbarAndClear(snackbarHostState, localContext)
                }
            }
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                SnackbarHost(snackbarHostState, snackbar = snackerbars)
            }
        }
        binding.composeView.setContent {
            val (product, shown) = favoriteState.value
            if (shown && product != null) {
                WishlistSizeSelectView(product.variants, onDismissClickListener, addToFavoritesListener(product))
            }
        }
        presenter?.snackBarStatus?.observe(this) { message ->
            snackbarState.value = Pair(true, message)
        }
        reloadProducts()
    }

    override fun handleExtras(extras: Bundle) {
        campaignId = extras.getString("campaign_id")
        queryUrl = extras.getString("queryUrl")
        searchText = extras.getString("searchText")
        hideCategories = extras.getBoolean("hide_categories", false)
        extras.getParcelable<android.os.Parcelable>("campaign")?.let { campaign = ParcelUtils.unwrap(it) }
        extras.getParcelable<android.os.Parcelable>("filterBrand")?.let { filterBrand = ParcelUtils.unwrap(it) }
        extras.getParcelable<android.os.Parcelable>("categories")?.let { categories = ParcelUtils.unwrap(it) ?: emptyList() }
        val seller: Seller? = extras.getParcelable<android.os.Parcelable>("filterSeller")?.let { ParcelUtils.unwrap(it) }
        val brand = filterBrand
        val search = searchText
        // A search wins, then brand, seller and category; otherwise the campaign or the query url.
        // "categories" is the path from the top category down to the listed one (OutletCategoryPresenter).
        productRetrievalModel = when {
            !search.isNullOrEmpty() -> ProductRetrievalModel.getProductRetrievalModelSearch(search)
            brand != null -> ProductRetrievalModel.getProductRetrievalModelSelectedBrand(brand.id)
            seller != null -> ProductRetrievalModel.getProductRetrievalModelForSeller(seller.id)
            // A query url that is a page's path (the start page's "/campaign/<id>") holds no query: the campaign id stands.
            else -> ProductRetrievalModel.getProductRetrievalModel(null, queryUrl?.takeIf { '=' in it }, campaign?.id ?: campaignId, categories.lastOrNull())
        }
        binding.headerText.text = extras.getString("headerText") ?: campaign?.name ?: brand?.name ?: seller?.displayName ?: ""
        refreshFilterQueries()
    }

    private fun configureRecycler() {
        val adapter = ProductsAdapter(
            analytics,
            preferences,
            utils,
            languageResourcesProvider,
            getPriceUseCase,
            viewUtils,
            false,
            actionMoreAboutAlrolia,
            actionImpressum,
            actionDataProtection,
            openSecondLayerAction,
        )
        adapter.productActionListener = this
        productsAdapter = adapter
        binding.productList.layoutManager = CustomGridLayoutManager()
        binding.productList.adapter = adapter
        binding.productList.addOnScrollListener(ScrollListener(Ref.IntRef(), this))
        // The next page is requested when the list is scrolled to its end.
        binding.productList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (hasMorePages && !isPageLoading && !recyclerView.canScrollVertically(1)) {
                    loadPage(loadedCount)
                }
            }
        })
    }

    /** The brand follow bar and button exist only for a brand's list. */
    private fun setupBrandListing() {
        if (filterBrand == null) return
        binding.priceBinding.getRoot().visibility = View.VISIBLE
        campaignsViewModel.brandListingInitialStateLiveData.observe(this) {
            (it as? BrandListingInitialState)?.let { state ->
                isBrandFollowed = state.isAddedToWishList
                setInitialCta(state)
            }
        }
        campaignsViewModel.addBrandToWishListLiveData.observe(this) {
            if (it == UiEvent.Refreshed) isBrandFollowed = true
            addBrandState(it as UiEvent)
        }
        campaignsViewModel.deleteBrandFromWishListLiveData.observe(this) {
            if (it == ConfirmationState.Shown) isBrandFollowed = false
            removeBrandState(it as ConfirmationState?)
        }
        val followed = campaignsViewModel.currentBrands().any { it.id.equals(filterBrand?.id, ignoreCase = true) }
        campaignsViewModel.brandListingInitialStateLiveData.value = BrandListingInitialState(followed)
    }

    /** Follows the listed brand, or unfollows it when it is followed already. */
    fun toggleBrandFollow() {
        val brand = filterBrand ?: return
        presenter?.isCountDownStopped = true
        binding.cartButtonBinding.getRoot().visibility = View.GONE
        if (isBrandFollowed) {
            binding.priceBinding.brandBinding.favouriteBinding.favouriteBtn.isSelected = false
            campaignsViewModel.deleteBrandFromWishList(brand)
        } else {
            binding.priceBinding.brandBinding.favouriteBinding.favouriteBtn.isSelected = true
            campaignsViewModel.addBrandToWishList(brand, brand.id)
        }
    }

    /** Loads the list again from its first page, with the current filters and sorting. */
    fun reloadProducts() {
        loadedCount = 0
        hasMorePages = false
        binding.emptyText.visibility = View.GONE
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.relatedList.visibility = View.INVISIBLE
        loadPage(0)
    }

    private fun loadPage(offset: Int) {
        isPageLoading = true
        presenter?.fetchProducts(productRetrievalModel, offset, filterQueries, sortItem, queryUrl, checkedItems)
    }

    /** Rebuilds the filter part of the product request from [checkedItems]. */
    fun refreshFilterQueries() {
        filterQueries = checkedItems.getQuery(categories.lastOrNull(), !searchText.isNullOrEmpty(), searchText)
    }

    fun updateFilterIcon(hasFilters: Boolean) {
        binding.filterButton.setImageResource(if (hasFilters) R.drawable.ic_filter_selected else R.drawable.ic_filter)
    }

    /**
     * Fades the filter button out and back in; with [openAfter] the filter screen opens when the
     * button is gone.
     */
    fun animateFilterOut(openAfter: Boolean) {
        binding.filterButton.animate().alpha(0f).setDuration(150).withEndAction {
            binding.filterButton.alpha = 1f
            if (openAfter) openFilters()
        }.start()
    }

    /** Opens the filter screen with the current model, categories, filters and sorting. */
    fun openFilters() {
        filtersLauncher.launch(Intent(this, FiltersProductListNewActivity::class.java).apply {
            putExtras(Bundle().apply {
                putParcelable("productRetrievalModel", ParcelUtils.wrap(productRetrievalModel))
                putParcelable("category", ParcelUtils.wrap(if (hideCategories) emptyList() else categories))
                putParcelable("filterItems", ParcelUtils.wrap(checkedItems))
                putParcelable("sortItem", ParcelUtils.wrap(sortItem))
                putString("searchText", searchText)
            })
        })
    }

    /** Opens the variant picker to add [product] to the wishlist. */
    fun onFavouriteClicked(product: Product) {
        favoriteState.value = Pair(product, true)
        binding.composeView.visibility = View.VISIBLE
    }

    /** Opens the product's details, within this list's model and sorting. */
    fun onProductClicked(position: Int, productId: String) {
        AlroliaActivityNavigator.openProductDetails(
            this, productId, campaign, position, productRetrievalModel, null, sortItem,
            null, null, null, null, "productList"
        )
    }

    // ProductListener: the product grid's taps (ProductsAdapter)

    /** A product tile was tapped at [action] (its position). */
    override fun onProductAction(action: Int, productId: String) = onProductClicked(action, productId)

    /** The heart of a product tile was tapped. */
    override fun onProductAdded(product: Product) = onFavouriteClicked(product)

    override fun onProductRemoved(product: Product) =
        onProductClicked(productsAdapter?.items?.indexOf(product) ?: 0, product.id)

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        presenter?.trackListingPage()
    }

    // ProductListingView

    override fun showUserData(userData: UserData) {}

    override fun showLoginRequired() {
        navigator.openActivity(this, LoginPopupActivity::class.java, false)
    }

    override fun updateProduct(product: Product) {
        productsAdapter?.let { adapter ->
            val index = adapter.items.indexOfFirst { it.id == product.id }
            if (index >= 0) {
                adapter.items[index] = product
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun showColorOption(imageUrl: String) {
        binding.categoryImage.setImageURI(imageUrl)
        binding.categoryImage.visibility = View.VISIBLE
    }

    override fun showAddressForm() {
        binding.categoryImage.visibility = View.GONE
    }

    override fun showDeliveryInfo() {
        binding.emptyText.visibility = View.GONE
    }

    override fun showSizeOptions(offset: Int, totalCount: Int, products: List<Product>) {
        isPageLoading = false
        val adapter = productsAdapter ?: return
        if (offset == 0) shownProducts.clear()
        shownProducts.addAll(products)
        adapter.setItems(rows(shownProducts))
        loadedCount = offset + products.size
        hideLoadingRunnable.run()
    }

    /**
     * The adapter's rows for [products], as its other callers hand them (WishlistProductFragment): a blank
     * Product for each header row its getItemViewType puts first (the Polish legal text, the size info box)
     * and one for the legal-text footer it makes of the last row.
     */
    private fun rows(products: List<Product>): List<Product> {
        if (products.isEmpty()) return products
        val legalText = preferences.isPolish() && products.any { it.retailPriceAmount != 0.0 && it.retailPriceAmount != it.salesPriceAmount }
        val headers = listOf(legalText, preferences.isUserSizeInfoEnabled).count { it }
        return List(headers) { Product() } + products + Product()
    }

    override fun hideKeyboard() {
        hasMorePages = false
    }

    override fun showCartSummary() {
        hasMorePages = true
    }

    override fun showPaymentOptions() {
        binding.secondHandSwitch.visibility = View.VISIBLE
    }

    override fun showCheckout() {
        binding.secondHandSwitch.visibility = View.VISIBLE
    }

    override fun refreshCart() {
        isPageLoading = false
        hasMorePages = false
        binding.shimmerLayout.visibility = View.GONE
        binding.relatedList.visibility = View.VISIBLE
        productsAdapter?.setItems(emptyList<Product>())
        binding.emptyText.visibility = View.VISIBLE
    }

    override fun showPriceText(breadcrumb: CharSequence) {
        binding.breadcrumbText.text = breadcrumb
        binding.breadcrumbText.visibility = View.VISIBLE
    }

    override fun setSelectedTab(page: Int) {
        binding.productList.scrollToPosition(page)
    }

    override fun showCouponMessage(backgroundUrl: String) {
        binding.timerText.visibility = View.VISIBLE
    }

    override fun setPriceVisibility(hasBackground: Boolean, hours: Long, minutes: Long, seconds: Long, millis: Long) {
        binding.timerText.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun showShippingInfo() {
        binding.timerText.visibility = View.GONE
    }

    override fun showOrderComplete() {
        binding.timerText.visibility = View.VISIBLE
    }

    override fun setMargins(hours: Long, minutes: Long, seconds: Long, millis: Long) {
        binding.timerText.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun showTotals() {
        binding.timerText.visibility = View.GONE
    }

    override fun onCountDownFinished() {
        presenter?.countDownTimer?.cancel()
        binding.cartButtonBinding.getRoot().visibility = View.GONE
    }

    override fun updateCountDown(elapsedMillis: Int) {
        binding.cartButtonBinding.cartButtonTimerBar.progress = elapsedMillis
    }

    override fun updateProductSet(products: Set<Product>) {
        productsAdapter?.setItems(rows(products.toList()))
        binding.emptyText.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        /** Extras for a campaign list that may have a banner; the query url may hold filters. */
        @JvmStatic
        fun createBundle(campaignId: String?, queryUrl: String?, hideCategories: Boolean, bannerUrl: String?): Bundle =
            ProductListExtras.createArgs(campaignId, queryUrl, hideCategories, null).apply {
                putString("bannerUrl", bannerUrl)
            }
    }

    object ProductListExtras {
        @JvmStatic
        fun createArgs(campaignId: String?, queryUrl: String?, hideCategories: Boolean, filterBrand: Brand?): Bundle =
            Bundle().apply {
                putString("campaign_id", campaignId)
                putString("queryUrl", queryUrl)
                putBoolean("hide_categories", hideCategories)
                if (filterBrand != null) putParcelable("filterBrand", ParcelUtils.wrap(filterBrand))
            }

        /** The whole campaign travels along, for its title and timers. */
        @JvmStatic
        fun createCampaignArgs(campaign: Campaign, queryUrl: String?): Bundle =
            createArgs(campaign.id, queryUrl, false, null).apply {
                putParcelable("campaign", ParcelUtils.wrap(campaign))
            }
    }
}
