/*
 * Shows a paged product list for one premium campaign with Jetpack Compose, and links its buttons
 * to the filter, product detail, share, login, bag, legal and wishlist screens. The activity
 * renders the view model's uiState and sends user actions back to the view model. It triggers
 * pagination from the list's scroll position and turns the view model's messageEvent pair into a
 * top-aligned snackbar. The filter screen is opened for a result: on return, its filters and
 * sorting are written into the view model before the filtered reload starts.
 */
package de.alrolia.shop.premium_campaigns.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import de.alrolia.shop.view.navigator.ActivityStarter
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import dagger.hilt.android.AndroidEntryPoint
import de.alrolia.shop.R
import de.alrolia.shop.filters.view.FiltersProductListNewActivity
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.sort.SortItem
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.premium_campaigns.ui.components.NoProductView
import de.alrolia.shop.premium_campaigns.ui.components.placeholder.PremiumCampaignsListPlaceholder as premiumCampaignsListPlaceholder
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.use_cases.ProductShareUrlBuilder
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.activity.LoginPopupActivity
import de.alrolia.shop.view.activity.ShoppingBagActivity
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.ui.common.HeaderComposableModel
import de.alrolia.shop.view.ui.common.InfoMessage
import de.alrolia.shop.view.ui.common.SnackbarWithImage
import de.alrolia.shop.view.ui.common.headerComposable
import javax.inject.Inject
import app.locale.LocalizedSettings
import org.parceler.Parcels as ParcelUtils
import utils.RemoteConfigHelper
import de.alrolia.shop.premium_campaigns.ui.PremiumCampaignsState as PremiumCampaignsUIState

@AndroidEntryPoint
class PremiumCampaignActivity : BasePremiumCampaignActivity() {
    /**
     * The view model is resolved lazily through this delegate, so it must not be read before the
     * activity is attached.
     */
    private val viewModelDelegate = viewModels<PremiumCampaignsViewModel>()
    private val viewModel: PremiumCampaignsViewModel
        get() = viewModelDelegate.value

    /**
     * These fields are injected by Hilt during super.onCreate, so they are ready before setContent
     * and before any click handler runs.
     */
    @Inject
    lateinit var sharedPreferences: AppPreferences

    @Inject
    lateinit var firebaseRemoteConfigUtil: RemoteConfigHelper

    @Inject
    lateinit var navigator: AlroliaActivityNavigator

    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    @Inject
    lateinit var languageResourcesProvider: LocalizedSettings

    @Inject
    lateinit var shareUrlProviderUseCase: ProductShareUrlBuilder

    // Applies the filters and sorting returned by the filter screen
    private val filtersLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled filter screen, or one that returns no data, leaves the current filters and
        // sorting unchanged.
        if (it.resultCode == RESULT_OK && it.data != null) {
            with(viewModel) {
                checkedItems = ParcelUtils.unwrap(it.data!!.getParcelableExtra("productListFilters"))
                sortItem = ParcelUtils.unwrap(it.data!!.getParcelableExtra("productListSorting"))
                // For outlet listings, the product API value is switched to the deepest chosen
                // category, so the reload queries that category. An empty id keeps the previous
                // value.
                if (productRetrievalModel.isOutletType() && checkedItems.lastCategory.id.isNotEmpty()) {
                    productRetrievalModel.setProductApiValue(checkedItems.lastCategory.id)
                }
                updateFilteredProduct()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The default sort is set only when no retained instance is carried over from a
        // configuration change. This way a rotation keeps the sort the user picked. The default is
        // the first entry of the sorting id and name arrays.
        if (lastNonConfigurationInstance == null) with(viewModel) {
            val defaultSort = resources.getStringArray(R.array.sorting_ids)[0]
            val defaultTitle = resources.getStringArray(R.array.sorting_values)[0]
            sortItem = SortItem(id = defaultSort, name = defaultTitle)
        }

        setContent {
            val uiState by viewModel.uiState.collectAsState()
            val lazyColumnListState: LazyListState = rememberLazyListState()
            val localContext = LocalContext.current
            val snackbarHostState = remember { SnackbarHostState() }

            // Start loading the next page once the last visible item is within 10 items of the end
            val shouldStartPaginate = remember {
                // Example: with 50 items in total and the last visible index at 40, 40 >= 50 - 10
                // is true. With no visible items the index counts as -9, which is true only when
                // the list holds at most one item. The value is always false when the view model
                // reports no next page.
                derivedStateOf {
                    if (viewModel.hasNextPage.value) {
                        val visibleItemsInfo = lazyColumnListState.layoutInfo.visibleItemsInfo
                        (visibleItemsInfo.lastOrNull()?.index
                            ?: -9) >= lazyColumnListState.layoutInfo.totalItemsCount - 10
                    } else {
                        false
                    }
                }
            }

            // Keyed on the boolean, so this effect runs again only when the threshold state flips,
            // not on every scroll frame.
            LaunchedEffect(key1 = shouldStartPaginate.value) {
                if (shouldStartPaginate.value) {
                    val state = uiState
                    // No further page is requested until data has loaded, or while a filtered
                    // reload is still running.
                    if (state is PremiumCampaignsUIState.DataRetrieved && !state.isFilterLoading) {
                        viewModel.getMoreProducts()
                    }
                }
            }
            // messageEvent holds a pending flag and a message. A new pair restarts this effect,
            // and showSnackbar suspends until the snackbar is dismissed.
            LaunchedEffect(key1 = viewModel.messageEvent.value) {
                if (viewModel.messageEvent.value.first) {
                    snackbarHostState.showSnackbar(
                        message = localContext.getString(viewModel.messageEvent.value.second.textResId),
                    )
                    // Only the flag is cleared. The message is kept, so the SnackbarHost below can
                    // still render it and the same message will not show twice.
                    viewModel.messageEvent.value = false to viewModel.messageEvent.value.second
                }
            }
            Scaffold(
                topBar = {
                    headerComposable(
                        model = HeaderComposableModel(
                            title = viewModel.campaign.name,
                            iconId = R.drawable.ic_arrow_back,
                        ),
                        navigateBack = ::finish,
                        showUserAndShoppingBag = ::showPopupOrBag,
                        itemCount = viewModel.cartSize.value,
                    )
                },
                snackbarHost = {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                        // Both the text and the image come from the current messageEvent message,
                        // and the Box pins the snackbar to the top centre of the screen.
                        SnackbarHost(snackbarHostState) {
                            SnackbarWithImage(
                                it,
                                viewModel.messageEvent.value.second
                            )
                        }
                    }
                },
                backgroundColor = colorResource(id = R.color.main_background),
            ) { padding ->
                when (uiState) {
                    // Error and Idle both fall back to the empty-product view.
                    PremiumCampaignsUIState.Loading -> premiumCampaignsListPlaceholder()
                    is PremiumCampaignsUIState.Error,
                    PremiumCampaignsUIState.Idle,
                    -> NoProductView()

                    is PremiumCampaignsUIState.DataRetrieved -> {
                        // uiState is a delegated property, so Kotlin cannot smart-cast it and the
                        // explicit cast is needed. The remote config flags and the language check
                        // are read again on each recomposition.
                        PremiumCampaignsListView(
                            data = uiState as PremiumCampaignsUIState.DataRetrieved,
                            lazyColumnListState = lazyColumnListState,
                            0,
                            filterSelected = viewModel.filtersApplied.value,
                            onProductClicked = ::openProductDetails,
                            onFavoriteClicked = ::onFavoriteClicked,
                            onShareClick = ::onShareClicked,
                            onCategorySelected = viewModel::onCategorySelected,
                            onFilterButtonClicked = ::openFilters,
                            paddingValues = padding,
                            isPriceHitEnabled = firebaseRemoteConfigUtil.remoteConfig.getBoolean("and_isPriceHitEnabled"),
                            isPolishLanguage = languageResourcesProvider.isPolish(),
                            agbClicked = ::openAgb,
                            imprintClicked = ::openDataProtection,
                            privacyPoliceClicked = ::openPrivacy,
                            privacySettingsClicked = ::openUsercentrics,
                            showWishlistOneSizeSnackBar = ::openWishList,
                            shouldShowShare = firebaseRemoteConfigUtil.isShareProductsEnabled(),
                        )
                    }
                }
            }
        }
    }

    /**
     * User data and favourites are refreshed on every return to the screen, so logins, bag changes
     * and wishlist edits made in other activities show up here.
     */
    override fun onResume() {
        super.onResume()
        with(viewModel) {
            updateUserData()
            updateFavoriteProduct()
        }
    }

    private fun showPopupOrBag() {
        // Guests get the login popup with a general message under the "text" extra, and logged-in
        // users go straight to the shopping bag.
        if (!sharedPreferences.isLoggedIn()) {
            startActivity(Intent(this, LoginPopupActivity::class.java).apply {
                val message = getString(R.string.login_popup_general_message)
                putExtras(Bundle().apply {
                    putString("text", message)
                })
            })
        } else {
            startActivity(Intent(this, ShoppingBagActivity::class.java))
        }
    }

    private fun onFavoriteClicked(product: Product, variantUuid: String) {
        viewModel.onFavoriteClicked(product, variantUuid)
    }

    private fun onShareClicked(product: Product) {
        with(viewModel) {
            // The share is tracked with the view model's session id before the chooser opens.
            trackingService.track(
                TrackingEventFactory.shareProduct(
                    pageViewId = sessionId,
                    productId = product.id,
                    productVariantId = product.variantById,
                )
            )

            // An empty subcategory name is passed as null rather than as an empty campaign name.
            val subCategoryName = product.subCategoryName.ifEmpty { null }
            val sharedMessage = shareUrlProviderUseCase.buildShareUrl(
                campaignId = product.campaignId.orEmpty(),
                productId = product.id,
                brand = product.productBrandName.orEmpty(),
                brandId = product.brand.id,
                productName = product.name,
                campaignName = subCategoryName,
            )

            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, sharedMessage)
                type = "text/plain"
            }

            // A null title leaves the chooser's heading to the system.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
    }

    private fun openFilters() {
        with(viewModel) {
            // The current product model, categories, filters and sort are copied into locals and
            // parcel-wrapped. The filter screen starts from the present state, and its result
            // returns through filtersLauncher.
            val productModel = productRetrievalModel
            val category = selectedCategories
            val checkedItems = checkedItems
            val brand = sortItem

            filtersLauncher.launch(Intent(this@PremiumCampaignActivity, FiltersProductListNewActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable("productRetrievalModel", ParcelUtils.wrap(productModel))
                    putParcelable("category", ParcelUtils.wrap(category))
                    putParcelable("filterItems", ParcelUtils.wrap(checkedItems))
                    putParcelable("sortItem", ParcelUtils.wrap(brand))
                })
            })
        }
    }

    private fun openProductDetails(productId: String) {
        startActivity(Intent(this, ProductDetailsActivity::class.java).apply {
            // The campaign, retrieval model and sort are forwarded so the details screen knows the
            // listing context. listSelected is -1, and the remaining optional arguments are null.
            val bundle = ProductDetailsActivity.ProductDetailsIntents.createArgs(
                productId = productId,
                campaign = viewModel.campaign,
                listSelected = -1,
                productRetrievalModel = viewModel.productRetrievalModel,
                null,
                sortItem = viewModel.sortItem,
                null,
                null,
                null,
                null,
                null,
            )
            putExtras(bundle)
        })
    }

    private fun openAgb() {
        // Opens the terms page as a menu-item HTML page, with the final flag passed to
        // ActivityStarter as true.
        ActivityStarter.start(this, HtmlSitesActivity::class.java, HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_agb), true)
    }

    private fun openDataProtection() {
        // Opens the localized imprint URL as a deep link in the HTML screen, with both boolean
        // arguments false.
        ActivityStarter.start(
            this,
            HtmlSitesActivity::class.java,
            HtmlSitesActivity.UrlArguments.createDeepLinkArgs(languageResourcesProvider.imprintUrl, false, false),
            true,
        )
    }

    private fun openPrivacy() {
        // German users get the dedicated legal page activity, and all other languages load the
        // data-protection menu page in the HTML screen.
        if (languageResourcesProvider.isGerman()) {
            ActivityStarter.start(this, LegalPageActivity::class.java, true)
        } else {
            ActivityStarter.start(
                this,
                HtmlSitesActivity::class.java,
                HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_data_protection),
                true,
            )
        }
    }

    private fun openUsercentrics() {
        // The use case receives this activity and shows the consent settings banner.
        showUsercentricsBannerUseCase.invoke(this)
    }

    private fun openWishList() {
        // Instead of navigating directly, this posts a pending info message. The LaunchedEffect on
        // messageEvent shows it, and the message's action opens the wishlist.
        viewModel.messageEvent.value = true to InfoMessage.Info(
            R.string.wishlist_keyword,
        ) {
            AlroliaActivityNavigator.openWishList(this)
        }
    }
}
