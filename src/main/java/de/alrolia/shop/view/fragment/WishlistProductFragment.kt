/*
 * Shows the user's wishlist as a two-column product grid, with a Compose overlay for snackbars and
 * a loading screen. Product lists arrive by collecting the presenter's productListLiveData flow
 * into ProductsCollector. The collector pads each list with blank Product entries, hands it to the
 * lazily built adapter and switches between the grid and the empty-state group. Two Compose
 * states, snackbarState and loadingState, are fed by observers of presenter LiveData and read
 * inside the snackBarView composition. binding is set in onCreateView and must exist before
 * onViewCreated wires the adapter, layout manager, scroll listener and observers; the span lookup
 * assumes the padded list layout.
 */
package de.alrolia.shop.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.emarsys.inapp.ui.InlineInAppView
import de.alrolia.shop.R
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.model.preferences.saveStringSync
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.presenter.WishlistProductPresenterImpl
import de.alrolia.shop.use_cases.ProductPriceMapper
import de.alrolia.shop.use_cases.ProductShareUrlBuilder
import de.alrolia.shop.use_cases.SetupInLineInAppViewListenersUseCase
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.adapter.ProductsAdapter
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.ui.common.InfoMessage
import de.alrolia.shop.view.ui.common.LoadingScreen
import de.alrolia.shop.view.ui.common.SnackbarWithImage
import app.ui.binding.WishlistProductBinding
import app.home.view.WishlistProductView
import app.locale.LocalizedSettings
import de.alrolia.shop.presenter.ListingTrackingValues.toListingProducts
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import utils.RemoteConfigHelper
import javax.inject.Inject

/**
 * Grid position that ProductsCollector always fills with a blank Product; the span lookup treats
 * it specially.
 */
private const val DEFAULT_INDEX = 0

class WishlistProductFragment : HiltWishlistProductBaseFragment<WishlistProductPresenterImpl, WishlistProductView, ProductsAdapter>(), WishlistProductView {

    @Inject
    lateinit var setupInLineInAppViewListenersUseCase: SetupInLineInAppViewListenersUseCase

    @Inject
    lateinit var languageResourcesProvider: LocalizedSettings

    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    @Inject
    lateinit var getPriceUseCase: ProductPriceMapper

    @Inject
    lateinit var firebaseRemoteConfigUtil: RemoteConfigHelper

    @Inject
    lateinit var shareUrlProviderUseCase: ProductShareUrlBuilder

    /**
     * Assigned in onCreateView; every later use goes through safe calls, so a missing binding
     * silently skips that work.
     */
    var binding: WishlistProductBinding? = null

    /**
     * The Boolean flags a snackbar waiting to be shown; the InfoMessage supplies its text resource
     * and styling, and is kept after the flag is reset so the host can still render it.
     */
    val snackbarState = mutableStateOf<Pair<Boolean, InfoMessage>>(Pair(false, InfoMessage.DefaultInfo))
    /**
     * Mirrors the presenter's addToWishListLoading; while true, LoadingScreen is drawn over the
     * content.
     */
    val loadingState = mutableStateOf(false)

    /**
     * Built once, on first access in onViewCreated, so productActionListener captures whatever
     * presenter exists at that moment; a presenter assigned later is not picked up.
     */
    val productsAdapter: ProductsAdapter by lazy {
        ProductsAdapter(
            commonHelper,
            preferences,
            firebaseRemoteConfigUtil,
            languageResourcesProvider,
            getPriceUseCase,
            utils,
            true,
            agbClicked = {
                navigator.openActivity(
                    requireActivity(),
                    HtmlSitesActivity::class.java,
                    HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_agb),
                    true
                )
            },
            imprintClicked = {
                navigator.openActivity(
                    requireActivity(),
                    HtmlSitesActivity::class.java,
                    HtmlSitesActivity.UrlArguments.createDeepLinkArgs(languageResourcesProvider.imprintUrl, false, false),
                    true
                )
            },
            privacyPoliceClicked = {
                if (languageResourcesProvider.isGerman()) {
                    // German settings open the dedicated legal page; all other languages load the
                    // data-protection menu item in HtmlSitesActivity.
                    navigator.openActivity(requireActivity(), LegalPageActivity::class.java, true)
                } else {
                    navigator.openActivity(
                        requireActivity(),
                        HtmlSitesActivity::class.java,
                        HtmlSitesActivity.UrlArguments.createMenuItemArgs(
                            R.id.extended_data_protection,
                        ),
                        true,
                    )
                }
            },
            privacySettingsClicked = { showUsercentricsBannerUseCase.showSecondLayer(requireContext()) },

            ).apply {
            // Product actions in the list, such as wishlist toggles, are routed to the presenter.
            productActionListener = this@WishlistProductFragment.presenter
            hidePricesWhenOutOfStock = true
        }
    }

    /**
     * Returns a fresh parentless binding, a different instance from the one onCreateView stores in
     * binding.
     */
    override fun createBinding(): ViewBinding = WishlistProductBinding.inflate(layoutInflater, null)

    /**
     * Null campaignId and brand name become empty strings, and an empty subCategoryName is passed
     * as a null campaignName.
     */
    fun shareProduct(product: Product) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                shareUrlProviderUseCase.buildShareUrl(
                    campaignId = product.campaignId.orEmpty(),
                    productId = product.id,
                    brand = product.productBrandName.orEmpty(),
                    brandId = product.brand.id,
                    productName = product.name,
                    campaignName = product.subCategoryName.ifEmpty { null }
                )
            )
            type = "text/plain"
        }
        // A null chooser title leaves the system chooser's default heading.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    override fun setupUi() {
        // NOP
    }

    fun onRemoveFromWishlistFailed(product: Product) {
        Toast.makeText(requireContext(), "Remove from favourites failed", Toast.LENGTH_SHORT).show()
    }

    /**
     * Inflates against the container and keeps the binding for onViewCreated and the collector;
     * the root returned is rootLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WishlistProductBinding.inflate(inflater, container)
        return binding!!.rootLayout
    }

    /**
     * Reports the wishlist as page 1 of a listing, with the presenter's unpadded product list, so
     * totalCount counts only real products. Currency is PLN when preferences are Polish, otherwise
     * EUR. Afterwards the stored referrer is overwritten synchronously, so a later view event does
     * not report the same referrer again.
     */
    override fun trackWishlistView() {
        presenter?.run {
            val productList = productListLiveData.value
            trackingService.track(
                TrackingEventFactory.productListingPageDisplayed(
                    page = 1,
                    displayedProducts = toListingProducts(
                        defaultCurrency = if (preferences.isPolish()) "PLN" else "EUR",
                        products = productList
                    ),
                    totalCount = productList.size,
                    sortOrder = null,
                    query = emptySet(),
                    categoryId = pageViewId,
                    referrer = preferences.getReferrerUrl(),
                    filters = emptySet()
                )
            )
            preferences.sharedPreferences.saveStringSync(
                "referrer_url",
                ""
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached here, and the GridLayoutManager is attached at the end of this
        // method.
        binding?.productsList?.adapter = productsAdapter

        // Jumps to the campaign tab of the bottom navigation; the cast requires the host activity
        // to be HomePageActivity and throws otherwise.
        binding?.emptyProductsButton?.setOnClickListener { (requireActivity() as HomePageActivity).binding.bottomNavigation.selectedItemId = R.id.campaign }
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.productListLiveData?.collect(ProductsCollector())
        }
        binding?.apply {
            setupInLineInAppViewListenersUseCase.setupListeners(
                requireActivity(),
                nativeAllInlineMessage.nativeAllInlineAppView as InlineInAppView,
                wishlistProductPageInlineInAppView
            )
        }
        // Each emitted status raises the flag, which triggers the snackbar effect below.
        presenter?.snackBarStatus?.observe(viewLifecycleOwner) {
            snackbarState.value = Pair(true, it)
        }
        presenter?.addToWishListLoading?.observe(viewLifecycleOwner) {
            loadingState.value = it
        }
        binding?.snackBarView?.setContent {
            val snackbarHostState = remember { SnackbarHostState() }
            val context = LocalContext.current
            // The effect key never changes, so the effect restarts only because this branch leaves
            // composition when the flag is reset to false and re-enters it when the next status
            // sets it to true.
            if (snackbarState.value.first) {
                LaunchedEffect(snackbarState) {
                    // showSnackbar suspends until the snackbar is dismissed, so the flag is
                    // cleared only after it has been shown.
                    snackbarHostState.showSnackbar(
                        context.getString(snackbarState.value.second.textResId)
                    )
                    snackbarState.value = Pair(false, snackbarState.value.second)
                }
            }
            SnackbarHost(hostState = snackbarHostState, snackbar = {
                SnackbarWithImage(
                    snackbarData = it,
                    snackbarStatus = snackbarState.value.second
                )
            })

            if (loadingState.value) {
                LoadingScreen()
            }
        }
        // Once more than two items are laid out, the list is anchored below the compose view
        binding?.productsList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The count includes the blank padding items, so one real product gives 2 items
                // without a trailing blank; in that case the top constraint is cleared. Two real
                // products give 3 items, and the list is anchored below compose_view.
                val totalItemCount = binding?.productsList?.layoutManager?.itemCount ?: 0

                if (totalItemCount > 2) {
                    // The constraints are cloned and reapplied on every scroll callback, not only
                    // when the count crosses the threshold.
                    ConstraintSet().apply {
                        clone(binding?.productsRootLayout)
                        connect(R.id.productsList, ConstraintSet.TOP, R.id.compose_view, ConstraintSet.BOTTOM, 0)
                    }.applyTo(binding?.productsRootLayout)
                } else {
                    ConstraintSet().apply {
                        clone(binding?.productsRootLayout)
                        clear(R.id.productsList, ConstraintSet.TOP)
                    }.applyTo(binding?.productsRootLayout)
                }
            }
        })
        binding?.productsList?.layoutManager = GridLayoutManager(
            requireContext(),
            2
        ).apply {
            // The span size is either 1 column or the full width of 2.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With Polish preferences and any discounted item (non-zero retail price
                    // differing from the sales price), the blank first cell spans both columns.
                    // Example: items [blank, A, B, blank] give spans 2, 1, 1, 2. Without a
                    // discount, [blank, A, B] gives 1, 1, 2.
                    if (position == DEFAULT_INDEX && preferences.isPolish()) {
                        val hasDiscont = productsAdapter.items.any { product ->
                            product.retailPriceAmount != 0.0 && product.retailPriceAmount != product.salesPriceAmount
                        }
                        if (hasDiscont) {
                            return 2
                        }
                    }
                    // The last item always takes the full row.
                    return if (position != productsAdapter.items.size - 1) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
    }

    /**
     * Only the product id is passed on; details are loaded by the opened screen.
     */
    override fun openProduct(product: Product) { navigator.openProductDetailsById(
        activity = requireActivity(),
        productId = product.id
    ) }

    override fun showUserData(userData: UserData) {
        // NOP
    }

    override fun showLoginScreen() =
        AlroliaActivityNavigator.openLoginPopup(
            activity = requireActivity(),
            text = getString(R.string.login_popup_general_message)
        )

    /**
     * A required login is handled the same way as an explicit login request: the general login
     * popup.
     */
    override fun showLoginRequired() = showLoginScreen()

    override fun removeProduct(productId: String) {
        // Only the presenter's wishlist storage is changed; the adapter is not touched here.
        presenter?.wishlistStorage?.removeWishListItemById(productId)
    }

    override fun updateProduct(product: Product) {
        // indexOf matches by equality and returns -1 when the product is absent, in which case no
        // row is refreshed.
        productsAdapter.items.indexOf(product).takeIf { it >= 0 }?.let { productsAdapter.notifyItemChanged(it) }
    }

    private inner class ProductsCollector : FlowCollector<List<Product>> {
        /**
         * Each emission replaces the adapter's entire item list.
         */
        override suspend fun emit(value: List<Product>) {
            val products = value

            // Blank products fill the leading slot and, for PLN shops with discounted items, a trailing slot
            productsAdapter.setItems(
                listOf(Product()) + products + if (preferences.isPolish()){
                    // Uses the same discount test as the span lookup, but over the real products
                    // only.
                    val hasDiscont = products.any { product ->
                        product.retailPriceAmount != 0.0 && product.retailPriceAmount != product.salesPriceAmount
                    }
                    if (hasDiscont) {
                        listOf(
                            Product()
                        )
                    } else emptyList()
                } else emptyList()
            )

            // The empty check uses the unpadded list, because the padded one always holds at least
            // the leading blank.
            if (products.isEmpty()) {
                binding?.emptyProductsGroup?.visibility = View.VISIBLE
                binding?.productsList?.visibility = View.GONE
            } else {
                binding?.emptyProductsGroup?.visibility = View.GONE
                binding?.productsList?.visibility = View.VISIBLE
            }
        }

    }
}
