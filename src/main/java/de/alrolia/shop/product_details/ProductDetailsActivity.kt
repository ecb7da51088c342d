/*
 * Renders a product detail screen from view-model state, mixing classic views with embedded
 * Compose content, and handles the screen's navigation, wishlist, cart, size popup and countdown
 * actions. onCreate inflates the binding, restores list extras from the intent and subscribes to
 * the LiveData streams of both view models. Each emission is turned into view changes, most of
 * them in onProductDetailsStateLiveData and handleViewEvent. Three Compose-observed states
 * (snackbarState, bottomSheetState, loadingState) are written by observers and click handlers and
 * read by composables that are set up once in onCreate. The companion object and
 * ProductDetailsIntents build the extras bundle whose keys onCreate reads back.
 */
package de.alrolia.shop.product_details

import app.tracking.AdjustTracker as AdjustEventLogger
import app.tracking.AdjustEventCache as AdjustEvents
import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.InflateException
import android.view.View
import androidx.activity.viewModels
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.appbar.AppBarLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import databinding.ActivityProductDetailsBinding
import app.ui.binding.AddToCartBinding as AddToCartBannerBinding
import decoration.SpacingItemDecoration
import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.model.response.productDetails.ProductDetails
import de.alrolia.shop.model.response.sort.SortItem
import de.alrolia.shop.model.tracking.TrackingEventFactory as BreadcrumbTracker
import de.alrolia.shop.view.dialog.EnergyDialogFragment
import de.alrolia.shop.view.navigator.ActivityStarter
import de.alrolia.shop.model.utils.ProductRetrievalModel
import de.alrolia.shop.product_details.image_zoom.ImageZoomActivity
import de.alrolia.shop.product_size.ProductSizeDialogFragment
import de.alrolia.shop.product_size.ProductSizeViewModel
import de.alrolia.shop.use_cases.PriceState
import de.alrolia.shop.use_cases.ProductShareUrlBuilder as ProductDetailsUseCase
import de.alrolia.shop.use_cases.SetupInLineInAppViewListenersUseCase
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.activity.LoginPopupActivity
import de.alrolia.shop.view.activity.ShoppingBagActivity
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.ui.common.InfoMessage
import de.alrolia.shop.view.ui.common.LoadingScreen
import de.alrolia.shop.view.utils.AddToCartBannerController
import de.alrolia.shop.view.utils.EnergyLabels as ImageFormatter
import de.alrolia.shop.view.utils.LegalContentComponent
import de.alrolia.shop.view.utils.SpannableTimeFormatter as TextFormatter
import de.alrolia.shop.view.wishlist.WishlistSizeSelectView
import javax.inject.Inject
import kotlin.math.abs
import app.locale.LocalizedSettings as LanguageResourcesProvider
import org.parceler.Parcels
import utils.RemoteConfigHelper as FirebaseRemoteConfigUtil
import utils.Language
import utils.widgets.TypefaceSpan2 as TypefaceSpanCompat

/**
 * Registers itself as the app bar offset listener in onCreate and removes itself in onDestroy. As
 * AddToCartListener it turns a dismissed banner into a navigation event, which handleViewEvent
 * then carries out.
 */
class ProductDetailsActivity : ProductDetailsActivityBase(), AppBarLayout.OnOffsetChangedListener, AddToCartBannerController.AddToCartListener {
    /**
     * viewModels() scopes each of these to this activity, so the instances survive configuration
     * changes and are the ones every observer in onCreate subscribes to.
     */
    val productDetailsViewModel by viewModels<ProductDetailsViewModel>()
    /**
     * Serves the recommendation carousels and their wishlist actions. Its navigation, snackbar and
     * loading streams feed the same handlers and states as productDetailsViewModel's.
     */
    val carouselViewModel by viewModels<ProductDetailsCarouselViewModel>()

    /**
     * Every injected field is lateinit. Reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: AlroliaActivityNavigator

    @Inject
    lateinit var imageFormatter: ImageFormatter

    /**
     * Assigned to sizeViewModel.priceFormatter with a cast to ScarcityLabelFormatter when the size
     * popup opens, so the injected instance must be of that type.
     */
    @Inject
    lateinit var textFormatter: TextFormatter

    /**
     * Its language picks the language-specific drawables, and its isPolish and isGerman checks
     * decide which price, vendor and claim views appear.
     */
    @Inject
    lateinit var languageResourcesProvider: LanguageResourcesProvider

    @Inject
    lateinit var setupInLineInAppViewListenersUseCase: SetupInLineInAppViewListenersUseCase

    /**
     * Assigned to sizeViewModel.imageLoader when the size popup opens.
     */
    @Inject
    lateinit var priceFormatter: PriceFormatter

    /**
     * Supplies the consent check and the user id for the add-to-cart event, and records a
     * view-content event at the end of onCreate.
     */
    @Inject
    lateinit var adjustEventLogger: AdjustEventLogger

    /**
     * Login state and the top-price flag, read by the wishlist, size-selector and selected-size
     * logic.
     */
    @Inject
    lateinit var sharedPreferences: AppPreferences

    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    @Inject
    lateinit var productDetailsUseCase: ProductDetailsUseCase

    /**
     * Only its skeleton flag is read, to show or hide the condition help icon.
     */
    @Inject
    lateinit var firebaseRemoteConfigUtil: FirebaseRemoteConfigUtil

    /**
     * Assigned at the start of onCreate. Every observer, listener and onDestroy reaches the views
     * through it.
     */
    lateinit var binding: ActivityProductDetailsBinding

    /**
     * Images and styles use separate adapter instances because each keeps its own submitted list
     * and click callback. Both are created lazily on first use.
     */
    private val productDetailsImageAdapter by lazy { ProductDetailsAdapter() }
    private val productDetailsStylesAdapter by lazy { ProductDetailsAdapter() }
    /**
     * Receives the ordered list of info sections rebuilt on each standard state.
     */
    private val productDetailsInfoAdapter by lazy { ProductInfoAdapter() }
    /**
     * Stays null when inflating the add-to-cart banner fails. The size-popup observer then falls
     * back to addToCartSuccessView.
     */
    private var addToCartBannerController: AddToCartBannerController? = null

    /**
     * Activity-scoped. The size-popup observer fills its fields just before it shows
     * ProductSizeDialogFragment.
     */
    val sizeViewModel by viewModels<ProductSizeViewModel>()

    /**
     * Drives the wishlist size sheet. The first slot holds this screen's product details, and the
     * second holds a carousel product with its carousel type. The writers shown fill only one slot
     * at a time, and Pair(null, null) closes the sheet.
     */
    val bottomSheetState = mutableStateOf<Pair<ProductDetails?, Pair<Product, CarouselType>?>>(Pair(null, null))
    /**
     * The first value says whether a snackbar should show and the second is its message. The
     * snackbar composable resets this to Pair(false, DefaultInfo) once the snackbar is dismissed.
     */
    val snackbarState =
        mutableStateOf<Pair<Boolean, InfoMessage?>>(Pair(false, InfoMessage.DefaultInfo))
    /**
     * Written by the loading streams of both view models, so the last emission from either one
     * wins. For example, true from one followed by false from the other hides the overlay.
     */
    private val loadingState = mutableStateOf(false)
    /**
     * Handles the heart icon for this screen's product. A logged-out user gets the general login
     * popup. If the product has exactly one variant and exactly one selected variant, only a
     * snackbar linking to the wishlist appears. If it has exactly one variant otherwise, that
     * variant's uuid is passed to addItemToShoppingCart directly. In every other case the size
     * sheet opens through bottomSheetState.
     */
    fun onWishlistClick() {
        if (!sharedPreferences.isLoggedIn()) {
            AlroliaActivityNavigator.openLoginPopup(
                this@ProductDetailsActivity,
                getString(de.alrolia.shop.R.string.login_popup_general_message),
            )
        } else {
            // Missing product details make this false, because a null size never equals 1.
            val oneSize = productDetailsViewModel.getProductDetails()?.variants?.size == 1
            if (oneSize && productDetailsViewModel.getProductDetails()?.selectedVariants?.size == 1) {
                snackbarState.value = Pair(
                    true,
                    InfoMessage.Info(R.string.wishlist_keyword) {
                        AlroliaActivityNavigator.openWishList(this@ProductDetailsActivity)
                    }
                )
                // Returning here keeps the direct-add branch below from running for a single
                // variant that is already selected.
                return
            }
            val oneSizeAvailable = productDetailsViewModel.getProductDetails()?.variants?.size == 1

            if (oneSizeAvailable) {
                val variant = productDetailsViewModel.getProductDetails()?.variants?.firstOrNull()
                // A null uuid skips the call without any message.
                variant?.uuid?.let { productDetailsViewModel.addItemToShoppingCart(it) }
            } else {
                // Null details leave both slots of the pair null, which the sheet composable
                // treats as closed, so nothing appears.
                bottomSheetState.value = Pair(productDetailsViewModel.getProductDetails(), null)
            }
        }
    }

    /**
     * The single sink for navigation events from both view models. Each event type maps to one
     * activity start or navigator call.
     */
    private fun handleViewEvent(event: ProductDetailsNavigationEvent) {
        when (event) {
            is ProductDetailsNavigationEvent.OnProductClickedNavigationEvent -> {
                // A clicked product opens another instance of this screen with the full extras
                // bundle, passing on the campaign, list position, filters, sort item, size lists
                // and carousel type.
                ActivityStarter.start(
                    this, ProductDetailsActivity::class.java,
                    getProductDetailsIntent(
                        event.productId,
                        event.campaign,
                        event.position,
                        event.productRetrievalModel,
                        event.queries,
                        event.sortItem, event.popularBrands,
                        event.popularSizes, event.sizes, event.userSizes,
                        event.carouselType,
                    ),
                    false,
                )
            }

            is ProductDetailsNavigationEvent.UserNotLoggedInEvent -> {
                // Packs the product preview for the login popup: image URL, both price amounts,
                // discount, currency and the second-hand flag.
                val bundle = Bundle()
                bundle.putString("image", event.mediumImageUrl)
                bundle.putDouble("retailPrice", event.retailPriceAmount)
                bundle.putDouble("salesPrice", event.salesPriceAmount)
                bundle.putInt("discount", event.discountPercentage)
                bundle.putString("currency", event.retailPriceCurrency)
                bundle.putBoolean("IS_PRODUCT_SECOND_HAND", event.isShProduct)
                // Request code 7 is the value any result handling for this login popup has to
                // match.
                ActivityStarter.startForResult(this, LoginPopupActivity::class.java, bundle, 7, false)
            }

            is ProductDetailsNavigationEvent.UserNotLoggedInSimpleNavigationEvent -> {
                // The message shown in the popup comes from the event's string resource id.
                AlroliaActivityNavigator.openLoginPopup(this, getString(event.messageResId))
            }

            is ProductDetailsNavigationEvent.DismissNavigationEvent -> {
                // Reached after a logged-in user dismisses the add-to-cart banner; see
                // onBannerDismissed.
                ActivityStarter.start(this, ShoppingBagActivity::class.java, true)
            }

            is ProductDetailsNavigationEvent.OnBrandClickedNavigationEvent -> {
                AlroliaActivityNavigator
                    .openBrandProducts(
                        this,
                        event.brand,
                    )
            }

            is ProductDetailsNavigationEvent.ShowReviewsNavigationEvent -> navigator.openSecondHandOutlet(this)
        }
    }

    /**
     * Rebuilds the whole detail area from one state emission. A standard state sets each section
     * in turn: brand, energy labels, shipping, vendor, seller, styles, price, info list, carousels
     * and the heart icon. Most sections set visibility in both directions, so a later emission can
     * switch a section off again. An error state only hides the add-to-cart button, and any other
     * state changes nothing.
     */
    private fun onProductDetailsStateLiveData(state: ProductDetailsState) {
        when (state) {
            is ProductDetailsState.ProductDetailsStandardState -> {
                var brandState: ProductDetailsState.BrandState = state.brandState

                // A second-hand product never gets a clickable brand, whatever brand state
                // arrives.
                if (state.secondHandState != null) {
                    brandState = ProductDetailsState.BrandState.DefaultBrandState(brandState.efficiencyClass)
                }

                // The brand text comes from the incoming brand state even when brandState was
                // replaced above.
                binding.brandText.setText(state.brandState.efficiencyClass.displayableBrandName)
                if (state.isTopPrice) {
                    // Only de, nl and pl have a top-price label drawable. Any other language
                    // passes resource 0 while the view is still made visible.
                    binding.topPriceLabel.setImageResource(
                        when (languageResourcesProvider.language) {
                            Language.de -> {
                                R.drawable.ic_top_price_label_de
                            }

                            Language.nl -> {
                                R.drawable.ic_top_price_label_nl
                            }

                            Language.pl -> {
                                R.drawable.ic_top_price_label_pl
                            }

                            else -> 0
                        },
                    )
                    binding.topPriceLabel.visibility = View.VISIBLE
                } else {
                    binding.topPriceLabel.visibility = View.GONE
                }
                when (brandState) {
                    is ProductDetailsState.BrandState.DefaultBrandState -> {
                        // The default brand state also clears a click listener left over from an
                        // earlier clickable state.
                        binding.clickableBrandArrow.visibility = View.GONE
                        binding.brandText.setOnClickListener(null)
                    }

                    is ProductDetailsState.BrandState.ClickableBrandState -> {
                        binding.clickableBrandArrow.visibility = View.VISIBLE
                        binding.brandText.setOnClickListener(BrandClickListener(this, state))
                    }
                }
                binding.nameText.text = state.name

                val efficiencyClassState = state.efficiencyClassState
                when (efficiencyClassState) {
                    is ProductDetailsState.EfficiencyState.EfficiencyLabelState -> {
                        // hasEfficiencyClass controls the label icon. hasEfficiencyImage
                        // separately controls the text link, which gets a ShippingClickListener
                        // for the current state.
                        if (efficiencyClassState.hasEfficiencyClass) {
                            binding.energyEfficiencyLabelImage.visibility = View.VISIBLE
                            binding.energyEfficiencyLabelImage.setImageResource(
                                ImageFormatter.efficiencyLabelIcons[efficiencyClassState.efficiencyClass.replace("+", "")] ?: 0,
                            )
                            // Without a PDF the icon stays visible but is no longer clickable.
                            if (efficiencyClassState.hasPdf) {
                                binding.energyEfficiencyLabelImage.setOnClickListener(
                                    View.OnClickListener { AlroliaActivityNavigator.openExternalUrl(this, efficiencyClassState.pdfUrl) },
                                )
                            } else {
                                binding.energyEfficiencyLabelImage.setOnClickListener(null)
                            }
                        } else {
                            binding.energyEfficiencyLabelImage.visibility = View.GONE
                        }

                        if (efficiencyClassState.hasEfficiencyImage) {
                            binding.energyEfficiencyLabelText.visibility = View.VISIBLE
                            binding.energyEfficiencyLabelText.setOnClickListener(
                                ShippingClickListener(
                                    this,
                                    state,
                                ),
                            )
                        } else {
                            binding.energyEfficiencyLabelText.visibility = View.GONE
                            binding.energyEfficiencyLabelText.setOnClickListener(null)
                        }
                    }

                    is ProductDetailsState.EfficiencyState.OldEfficiencyLabelState -> {
                        // The text link follows hasEfficiencyImage here, but the class block below
                        // can make the text visible again and sets the arrow last.
                        if (efficiencyClassState.hasEfficiencyImage) {
                            binding.oldEnergyEfficiencyLabelArrow.visibility = View.VISIBLE
                            binding.oldEnergyEfficiencyLabelText.visibility = View.VISIBLE
                            binding.oldEnergyEfficiencyLabelText.setOnClickListener(
                                ShippingClickListener(
                                    this,
                                    state,
                                ),
                            )
                        } else {
                            binding.oldEnergyEfficiencyLabelArrow.visibility = View.GONE
                            binding.oldEnergyEfficiencyLabelText.visibility = View.GONE
                            binding.oldEnergyEfficiencyLabelText.setOnClickListener(null)
                        }
                        // Because this block runs last, the arrow ends visible only when
                        // hasEfficiencyClass and hasPdf are both true. For example,
                        // hasEfficiencyImage true with no PDF leaves it gone.
                        if (efficiencyClassState.hasEfficiencyClass) {
                            binding.oldEnergyEfficiencyLabelText.visibility = View.VISIBLE
                            binding.oldEnergyEfficiencyLabelImage.visibility = View.VISIBLE
                            binding.oldEnergyEfficiencyLabelImage.setImageResource(
                                ImageFormatter.energyClassIcons[efficiencyClassState.efficiencyClass] ?: 0,
                            )
                            if (efficiencyClassState.hasPdf) {
                                binding.oldEnergyEfficiencyLabelArrow.visibility = View.VISIBLE
                                binding.oldEnergyEfficiencyLabelImage.setOnClickListener(
                                    View.OnClickListener { AlroliaActivityNavigator.openExternalUrl(this, efficiencyClassState.pdfUrl) },
                                )
                            } else {
                                binding.oldEnergyEfficiencyLabelImage.setOnClickListener(null)
                                binding.oldEnergyEfficiencyLabelArrow.visibility = View.GONE
                            }
                        } else {
                            binding.oldEnergyEfficiencyLabelImage.visibility = View.GONE
                            binding.oldEnergyEfficiencyLabelImage.setOnClickListener(null)
                            binding.oldEnergyEfficiencyLabelArrow.visibility = View.GONE
                        }
                    }
                    else -> {}
                }

                val secondHandState = state.secondHandState
                // A regular product shows the date-based shipping row or hides it. A second-hand
                // product hides that row and fills a Compose shipping block instead.
                if (secondHandState == null) {
                    val shippingState = state.shippingState
                    when (shippingState) {
                        is ProductDetailsState.ShippingState.DisplayableShippingState -> {
                            binding.shippingLayout.visibility = View.VISIBLE
                            binding.dateText.text = shippingState.shipping
                        }

                        is ProductDetailsState.ShippingState.HiddenShippingState -> {
                            binding.shippingLayout.visibility = View.GONE
                        }
                    }
                } else {
                    binding.shippingLayout.visibility = View.GONE
                    binding.productDetailsShipping.visibility = View.VISIBLE
                    binding.productDetailsShipping.setContent {
                        SetSecondHandShippingContent(state)
                    }
                }
                val merchantName = state.merchantName
                // Vendor rows appear only for a regular product that has a merchant name. Polish
                // uses its own group, and the other group is left untouched in that case.
                if (merchantName != null && secondHandState == null) {
                    if (languageResourcesProvider.isPolish()) {
                        binding.vendorPlGroup.visibility = View.VISIBLE
                        binding.vendorPlNameText.text = merchantName
                    } else {
                        binding.vendorGroup.visibility = View.VISIBLE
                        binding.vendorNameText.text = merchantName
                    }
                } else {
                    binding.vendorGroup.visibility = View.GONE
                    binding.vendorPlGroup.visibility = View.GONE
                }
                if (secondHandState != null) {
                    // A second-hand product hides the shopping-bag container and shows the
                    // second-hand label and the seller block instead.
                    binding.shoppingBagContainer.containerLayout.visibility = View.GONE
                    binding.secondHandLabelView.setContent {
                        SecondHandLabel()
                    }
                    binding.sellerProfileGroup.visibility = View.VISIBLE
                    binding.sellerProfileImage.visibility = View.VISIBLE
                    // Posted so the listener setup runs after the current layout pass. Every view
                    // referenced by the seller group then gets the same SellerClickListener.
                    binding.contentLayout.post {
                        val listener = SellerClickListener(this, secondHandState)
                        for (id in binding.sellerProfileGroup.referencedIds) {
                            binding.sellerProfileGroup.rootView.findViewById<View>(id)?.setOnClickListener(listener)
                        }
                    }
                    binding.sellerRatingView.setContent {
                        SetSecondHandSellerContent(secondHandState)
                    }
                    // The seller name is set directly, while the rating comes from the Compose
                    // content above.
                    binding.sellerNameText.text = secondHandState.seller.displayName
                } else {
                    binding.secondHandLabelView.visibility = View.GONE
                    binding.sellerProfileGroup.visibility = View.GONE
                    binding.sellerProfileImage.visibility = View.GONE
                }
                val styleState = state.styleState
                when (styleState) {
                    is ProductDetailsState.StyleState.MultipleStyleState -> {
                        binding.variantsLayout.visibility = View.VISIBLE
                        binding.chooseVariantsText.setText(de.alrolia.shop.R.string.variants)
                        // The callback maps the clicked id back to a style and passes it to
                        // onStyleSelected. The position argument is ignored, and an unknown id
                        // does nothing.
                        productDetailsStylesAdapter.onStyleClick = { styleId: String, _: Int ->
                            styleState.styles.firstOrNull { it.id == styleId }?.let { style -> productDetailsViewModel.onStyleSelected(style) }
                            Unit
                        }
                        // A new list is submitted on each emission, with every style wrapped for
                        // display.
                        productDetailsStylesAdapter.submitList(styleState.styles.map { ProductDetailsAdapter.DisplayableItem.DisplayableProductStyle(it) })
                        binding.recyclerViewVariants.adapter = productDetailsStylesAdapter
                    }

                    is ProductDetailsState.StyleState.HiddenStyleState -> {
                        // Hiding the section leaves the adapter and its callback from an earlier
                        // emission in place.
                        binding.variantsLayout.visibility = View.GONE
                    }
                }
                val priceState = state.priceState
                if (priceState != null) {
                    // Only a discounted price state sets the discount text. Other price states
                    // leave the previous text untouched.
                    if (priceState is PriceState.DiscountedPriceState) {
                        binding.discountText.text = priceState.discount
                    }
                    // The Compose price block writes back into the classic date text. Its other
                    // callbacks open the retail price help dialog and the delivery-cost screen
                    // with the shipping holder, marketplace flag and free-shipping threshold.
                    binding.priceView.setContent {
                        PricingInfoComponent(
                            state,
                            { text -> binding.dateText.text = text },
                            { showRetailPriceHelp() },
                            { AlroliaActivityNavigator.openDeliveryCost(this, it.shippingHolder, it.isMarketplace, it.freeShippingThreshold) },
                            languageResourcesProvider.isPolish(),
                        )
                    }
                    // Only one of the extra price views is made visible here: the Polish one or
                    // the toolbar one.
                    if (languageResourcesProvider.isPolish()) {
                        binding.plPriceView.visibility = View.VISIBLE
                        binding.plPriceView.setContent {
                            PlPricing(this, state)
                        }
                    } else {
                        binding.toolbarPriceView.visibility = View.VISIBLE
                        binding.toolbarPriceView.setContent {
                            ToolbarPricing(this, state)
                        }
                    }
                }
                // Shown only for German, with the current product details passed to the Compose
                // content.
                if (languageResourcesProvider.isGerman()) {
                    binding.claimReportView.visibility = View.VISIBLE
                    binding.claimReportView.setContent {
                        ClaimReportContent(this, state.currentProductDetails)
                    }
                }

                // The icon's visibility follows the remote skeleton flag. The listener is attached
                // either way and gets an empty string when the condition is null.
                binding.conditionHelpIcon.visibility =
                    if (firebaseRemoteConfigUtil.isSkeletonEnabled()) View.VISIBLE else View.GONE

                binding.conditionHelpIcon.setOnClickListener(
                    ConditionDetailsClickListener(this, state.currentProductDetails?.condition.orEmpty()),
                )

                // Loads the recommendation list that matches the product kind. onResume reloads
                // both kinds.
                if (secondHandState == null) {
                    carouselViewModel.loadRecommendedProducts()
                } else {
                    carouselViewModel.loadRecommendedSHProducts()
                }

                // HouseholdInfoRows returns a composable, which is invoked right here inside
                // setContent.
                binding.productDetailsComposeView.setContent {
                    HouseholdInfoRows(
                        state,
                    )()
                }

                val selectedVariant = state.selectedVariant
                // The selected-size line needs a selected variant, the top-price preference and a
                // regular product. Otherwise it is hidden.
                if (selectedVariant != null && sharedPreferences.isTopPriceEnabled() && secondHandState == null) {
                    binding.selectedSizeInfoSet.visibility = View.VISIBLE
                    val displayableText = selectedVariant.name
                    val selectedSizeText = getString(R.string.selected_size, displayableText)
                    // If the formatted string were "Size: M" and the variant name "M", startIndex
                    // is 6 and endIndex 7, so only the name gets the extra-bold font. indexOf
                    // styles the first place the name occurs in the text.
                    val selectedSize = SpannableString(selectedSizeText)
                    val startIndex = selectedSizeText.indexOf(displayableText)
                    val endIndex = displayableText.length + startIndex

                    ResourcesCompat.getFont(
                        this,
                        R.font.nunito_sans_extrabold,
                    )?.let { df ->
                        val tFS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            TypefaceSpan(
                                df,
                            )
                        } else {
                            TypefaceSpanCompat(df)
                        }
                        selectedSize.setSpan(
                            tFS,
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                    binding.selectedSizeText.text = selectedSize
                    binding.sizeSelectorActionText.setOnClickListener {
                        // Passes the tag "onSelectSizeClick", while onAddToCartClick passes
                        // "onCartClick".
                        productDetailsViewModel.openSizePopup("onSelectSizeClick")
                    }
                } else {
                    binding.selectedSizeInfoSet.visibility = View.GONE
                }

                // Sections are appended in a fixed order: description, materials, ingredients,
                // dimensions, washing, then eupo. An empty source list adds no section.
                binding.recyclerViewInfo.adapter = productDetailsInfoAdapter
                val detailsInfo = state.detailsInfoState.detailsInfo
                val infoItems = ArrayList<ProductInfoAdapter.DisplayableDetails>()

                val description = detailsInfo.description
                val descriptionItem = if (description.isEmpty()) {
                    null
                } else {
                    val builder = SpannableStringBuilder()
                    // Each line is HTML-parsed after every "- " is removed. A line whose label
                    // colon is within its last three characters, or a colon-less line of at most
                    // two characters, becomes a fully bold heading. Otherwise the text up to and
                    // including the colon is bold and the rest follows after one space. A line
                    // with no colon stays plain.
                    for (line in description) {
                        val spanned = HtmlCompat.fromHtml(line.replace("- ", ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        val text: CharSequence = SpannableString.valueOf(spanned)
                        var urlIndex = text.indexOf("://")
                        var colonIndex = text.indexOf(":")
                        // A colon that belongs to a URL scheme is not a label separator
                        if (colonIndex == urlIndex) {
                            urlIndex++
                            colonIndex = text.indexOf(":", urlIndex)
                        }
                        // Example: "Care:" has length 5 and its colon at 4, and 5 - 4 = 1, so the
                        // whole line is bold. "Color: red" gives 10 - 5 = 5, so only "Color:" is
                        // bold.
                        if (text.length - colonIndex <= 3) {
                            val start = builder.length
                            builder.append("$text\n")
                            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else if (colonIndex != -1) {
                            val start = builder.length
                            // Moving past the colon puts it inside the bold part. removePrefix
                            // then drops one leading space of the value, so a single original
                            // space is not doubled.
                            colonIndex++
                            builder.append(text.subSequence(0, colonIndex).toString())
                            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            builder.append(
                                " " + text.subSequence(colonIndex, text.length).toString().removePrefix(" ") + "\n",
                            )
                        } else {
                            builder.append("$text\n")
                        }
                    }
                    ProductInfoAdapter.DisplayableDetails.DisplayableDetailsInfo(R.string.product_details_title, builder)
                }
                if (descriptionItem != null) {
                    infoItems.add(descriptionItem)
                }

                val materials = detailsInfo.materials
                val materialsBuilder = SpannableStringBuilder()
                val materialsItem = if (materials.isEmpty()) {
                    null
                } else {
                    // Consecutive lines starting with "-" are grouped into one entry
                    val groups = ArrayList<String>()
                    for (material in materials) {
                        if (groups.isEmpty()) {
                            groups.add(material)
                            continue
                        }
                        val lastIndex = groups.lastIndex
                        if (groups[lastIndex].startsWith("-") && material.startsWith("-")) {
                            groups[lastIndex] = groups[lastIndex] + "\n" + material
                        } else {
                            groups.add(material)
                        }
                    }
                    var index = 0
                    while (index < groups.size) {
                        // A group without a leading dash that is not the last one becomes a bold
                        // label, and the following group is its value on the same line. In the
                        // example, "Outer" is paired with both dash lines and "Lining" with "100%
                        // silk". The last group, and any dash group reached on its own, is
                        // appended plain.
                        if (!groups[index].startsWith("-") && groups.lastIndex != index) {
                            val start = materialsBuilder.length
                            materialsBuilder.append(groups[index])
                            materialsBuilder.setSpan(StyleSpan(Typeface.BOLD), start, materialsBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // index + 1 is always in range here because the current group is not
                            // the last one.
                            materialsBuilder.append(" " + groups[index + 1] + "\n")
                            index += 2
                            continue
                        }
                        materialsBuilder.append(groups[index] + "\n")
                        index++
                    }
                    ProductInfoAdapter.DisplayableDetails.DisplayableDetailsInfo(R.string.product_details_materials, materialsBuilder)
                }
                if (materialsItem != null) {
                    infoItems.add(materialsItem)
                }

                val ingredients = detailsInfo.ingredients
                val ingredientsItem = if (ingredients.isEmpty()) {
                    null
                } else {
                    val builder = SpannableStringBuilder()
                    // Ingredients are listed one per line without any styling.
                    for (ingredient in ingredients) {
                        builder.append(ingredient + "\n")
                    }
                    ProductInfoAdapter.DisplayableDetails.DisplayableDetailsInfo(R.string.product_details_ingredients, builder)
                }
                if (ingredientsItem != null) {
                    infoItems.add(ingredientsItem)
                }

                val dimensions = detailsInfo.dimensions
                val dimensionsItem = if (dimensions.isEmpty()) {
                    null
                } else {
                    val builder = SpannableStringBuilder()
                    for (dimension in dimensions) {
                        // Dimensions follow the same heading and label rules as the description,
                        // but without HTML parsing. replace removes every "- ", not only a leading
                        // one.
                        val line = dimension.replace("- ", "")
                        var urlIndex = line.indexOf("://")
                        var colonIndex = line.indexOf(":")
                        if (colonIndex == urlIndex) {
                            urlIndex++
                            colonIndex = line.indexOf(":", urlIndex)
                        }
                        if (line.length - colonIndex <= 3) {
                            val start = builder.length
                            builder.append("$line\n")
                            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            continue
                        }
                        if (colonIndex != -1) {
                            val start = builder.length
                            colonIndex++
                            builder.append(line.substring(0, colonIndex))
                            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            builder.append(" " + line.substring(colonIndex).removePrefix(" ") + "\n")
                        } else {
                            builder.append("$line\n")
                        }
                    }
                    ProductInfoAdapter.DisplayableDetails.DisplayableDetailsInfo(R.string.product_details_dimensions, builder)
                }
                if (dimensionsItem != null) {
                    infoItems.add(dimensionsItem)
                }

                val washings = detailsInfo.washings
                val washingsItem = if (washings.isEmpty()) {
                    null
                } else {
                    val washingItems = ArrayList<WashingDataAdapter.WashingInfo>()
                    // Only src and code pairs within the listed ranges become WashingInfo entries:
                    // "iron" 4 is kept but "dry" 4 is dropped, and an unknown src is always
                    // dropped. The section is still added when every entry was dropped, with an
                    // empty list.
                    for (washing in washings) {
                        // Only codes that have a matching care symbol are shown
                        val isKnownSymbol = when (washing.src) {
                            "bleach", "dry" -> washing.code in 1..3
                            "iron" -> washing.code in 1..4
                            "wash" -> washing.code in 1..12
                            "care", "professional" -> washing.code in 1..5
                            else -> false
                        }
                        if (isKnownSymbol) {
                            washingItems.add(WashingDataAdapter.WashingInfo(washing.src, washing.code))
                        }
                    }
                    ProductInfoAdapter.DisplayableDetails.DisplayableWashingInfo(data = washingItems)
                }
                if (washingsItem != null) {
                    infoItems.add(washingsItem)
                }

                val eupoList = detailsInfo.eupo
                val eupoItem = if (eupoList.isEmpty()) {
                    null
                } else {
                    val builder = SpannableStringBuilder()
                    // Each entry adds six lines: two name lines, street with house number, postal
                    // code with city, country, then email.
                    for (eupo in eupoList) {
                        builder.append(eupo.responsiblePersonOrCompany + "\n")
                        builder.append(eupo.responsiblePersonOrCompanySecondLine + "\n")
                        builder.append(eupo.address.getStreet() + " " + eupo.address.getHouseNumber() + "\n")
                        builder.append(eupo.address.getPostalCode() + " " + eupo.address.getCity() + "\n")
                        builder.append(eupo.address.getCountry() + "\n")
                        builder.append(eupo.email + "\n")
                    }
                    ProductInfoAdapter.DisplayableDetails.DisplayableEupoInfo(data = builder)
                }
                if (eupoItem != null) {
                    infoItems.add(eupoItem)
                }
                // The whole list is submitted again on every standard state, so sections drop out
                // when their source becomes empty.
                productDetailsInfoAdapter.submitList(infoItems)

                // A second-hand product gets its own recommendation block. A regular product gets
                // campaign or brand products plus the general recommendations.
                if (secondHandState != null) {
                    binding.shRecommendedProducts.setContent {
                        SetSHRecommendedProductsContent(this)
                    }
                } else {
                    binding.campaignOrBrandProducts.setContent {
                        CampaignOrBrandProducts(this)
                    }
                    binding.recommendedProducts.setContent {
                        RecommendedProducts(this)
                    }
                }

                // The heart icon reflects isFavorite on every emission, so it changes once the
                // view model emits after a wishlist action.
                binding.wishlistIcon.setImageResource(
                    if (state.isFavorite) R.drawable.ic_heart_full else R.drawable.ic_heart_empty,
                )
            }

            is ProductDetailsState.ProductDetailsErrorState -> {
                // An error state hides only the main cart button and leaves the rest of the screen
                // as it was.
                binding.addToShoppingCartButton.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Called from the price composable's help callback. Shows the legal text in a dialog with an
     * empty title, whose only button dismisses it.
     */
    fun showRetailPriceHelp() {
        val builder = AlertDialog.Builder(this)
        builder
            .setTitle("")
            .setMessage(resources.getString(R.string.pl_retail_price_help_legal_text))
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * The carousel counterpart of onWishlistClick, with the same login, snackbar and
     * single-variant checks. The favorite call depends on the carousel type, and the sheet opens
     * with the product and type in the second slot. It acts on the activity argument rather than
     * on this, so callers pass the instance whose state should change.
     */
    fun showWishlistSizeSelector(product: Product, type: CarouselType, activity: ProductDetailsActivity) {
        if (!activity.sharedPreferences.isLoggedIn()) {
            AlroliaActivityNavigator
                .openLoginPopup(
                    activity,
                    activity.getString(de.alrolia.shop.R.string.login_popup_general_message),
                )
        } else {
            val oneSize = product.variants.size == 1
            if (oneSize && product.selectedVariants.size == 1) {
                activity.snackbarState.value = Pair(
                    true,
                    InfoMessage.Info(R.string.wishlist_keyword) {
                        AlroliaActivityNavigator.openWishList(activity)
                    }
                )
            } else {
                val oneSizeAvailable = product.variants.size == 1
                if (oneSizeAvailable) {
                    val variant = product.variants.firstOrNull()
                    // A single variant with a null uuid does nothing at all.
                    variant?.uuid?.let {
                        when (type) {
                            CarouselType.FURTHER_PRODUCT -> {
                                activity.carouselViewModel.addCampaignProductToFavorite(product, it)
                            }

                            CarouselType.RECOMMENDED_PRODUCT -> activity.carouselViewModel.addMatchingProductToFavorite(product, it)
                            CarouselType.SH_PRODUCT -> activity.carouselViewModel.addSHProductToFavorite(product, it)
                        }
                    }
                } else {
                    activity.bottomSheetState.value = Pair(null, Pair(product, type))
                }
            }
        }
    }

    /**
     * Compares the scrolled fraction of the collapsing toolbar with 0.8. With a toolbar height of
     * 500 px, an offset of -420 gives 0.84, so the toolbar button shows and the main button
     * becomes INVISIBLE but keeps its space. At -300 the fraction is 0.6 and the main button
     * returns.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (abs(verticalOffset.toDouble()) / binding.collapsingToolbar.height > 0.8) {
            binding.toolbarAddToCartButton.visibility = View.VISIBLE
            binding.addToShoppingCartButton.visibility = View.INVISIBLE
        } else {
            binding.toolbarAddToCartButton.visibility = View.GONE
            binding.addToShoppingCartButton.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the outcome through the navigation delegate, so handleViewEvent carries it out. A
     * logged-out user gets the simple login popup with the event's default message. A logged-in
     * user goes to the shopping bag.
     */
    override fun onBannerDismissed() {
        if (!productDetailsViewModel.sharedPreferences.isLoggedIn()) {
            productDetailsViewModel.navigationEventsDelegate.value =
                ProductDetailsNavigationEvent.UserNotLoggedInSimpleNavigationEvent()
        } else {
            productDetailsViewModel.navigationEventsDelegate.value =
                ProductDetailsNavigationEvent.DismissNavigationEvent
        }
    }

    /**
     * Does nothing while the main button is disabled. A product with one variant is added right
     * away with that variant preselected. With more variants it is added only if a size was
     * already chosen; otherwise the size popup opens with the tag "onCartClick".
     */
    fun onAddToCartClick() {
        if (binding.addToShoppingCartButton.isEnabled) {
            // Only the first element of the state pair is read. Anything other than
            // ProductDetailsSuccess makes the click do nothing.
            val productDetailsState = productDetailsViewModel.getProductDetailsState().value

            val productDetails =
                (productDetailsState?.first as? ProductDetailsResult.ProductDetailsSuccess)
                    ?.productDetails
            if (productDetails != null) {
                val multipleVariants = productDetails.hasMoreVariants()
                if (!multipleVariants) {
                    productDetailsViewModel.selectedVariant =
                        productDetails.variants.firstOrNull()
                    productDetailsViewModel.addItemToShoppingCart()
                } else {
                    // selectedVariant is kept in step with the selectedSize stream by an observer
                    // in onCreate, so a size picked in the popup counts here.
                    if (productDetailsViewModel.selectedVariant != null) {
                        productDetailsViewModel.addItemToShoppingCart()
                    } else {
                        productDetailsViewModel.openSizePopup("onCartClick")
                    }
                }
            }
        }
    }

    /**
     * A null list becomes an empty one. currentItem is the page to open first, and videoId is
     * passed through unchanged.
     */
    fun openImageZoom(imageUrls: List<String>?, currentItem: Int, videoId: String?) {
        val bundle = Bundle()
        bundle.putStringArrayList("imageUrlList", ArrayList(imageUrls.orEmpty()))
        bundle.putInt("currentItem", currentItem)
        bundle.putString("videoId", videoId)
        ActivityStarter.start(this, ImageZoomActivity::class.java, bundle, true)
    }

    /**
     * While shouldOpenSecondHandHome is true, back opens the second-hand outlet through a
     * navigation event and the activity stays. Otherwise this screen's breadcrumb is removed
     * before the normal back handling, so the breadcrumb is dropped only when the screen is
     * actually left.
     */
    override fun onBackPressed() {
        val model = productDetailsViewModel
        val shouldGoBack: Boolean
        if (model.shouldOpenSecondHandHome.value) {
            model.navigationEventsDelegate.value = ProductDetailsNavigationEvent.ShowReviewsNavigationEvent
            shouldGoBack = false
        } else {
            BreadcrumbTracker.breadcrumbs.remove(model.getBreadcrumb())
            shouldGoBack = true
        }
        if (shouldGoBack) {
            super.onBackPressed()
        }
    }

    /**
     * Order matters: the binding must exist before the listener registration and every observer
     * below. All observers use this activity as lifecycle owner, so they deliver only while it is
     * at least started.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProductDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the removal in onDestroy.
        binding.appBarLayout.addOnOffsetChangedListener(this)

        // A failed banner inflation leaves the controller null instead of crashing. The size-popup
        // observer and onDestroy both check for null.
        try {
            val view = AddToCartBannerBinding.inflate(layoutInflater, binding.contentLayout)
            addToCartBannerController = AddToCartBannerController(view, this)
        } catch (e: InflateException) {
            e.printStackTrace()
        }

        // A missing carousel type is passed on as an empty string.
        productDetailsViewModel.setCarouselType(intent.getStringExtra("carouselType") ?: "")
        // On API 33 and later the class-typed getParcelableExtra is used for the popular brand and
        // size lists. All four values are unwrapped from the Parceler wrappers written by
        // getProductDetailsIntent under the same keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            productDetailsViewModel.setPopularBrands(Parcels.unwrap(intent.getParcelableExtra("popularBrands", Parcelable::class.java)))
            productDetailsViewModel.setPopularSizes(Parcels.unwrap(intent.getParcelableExtra("popularSizes", Parcelable::class.java)))
            productDetailsViewModel.setSizeFilters(Parcels.unwrap(intent.getParcelableExtra("SIZES")))
            productDetailsViewModel.setSelectedFilters(Parcels.unwrap(intent.getParcelableExtra("userSizes")))
        } else {
            productDetailsViewModel.setPopularBrands(Parcels.unwrap(intent.getParcelableExtra("popularBrands")))
            productDetailsViewModel.setSizeFilters(Parcels.unwrap(intent.getParcelableExtra("SIZES")))
            productDetailsViewModel.setSelectedFilters(Parcels.unwrap(intent.getParcelableExtra("userSizes")))
            productDetailsViewModel.setPopularSizes(Parcels.unwrap(intent.getParcelableExtra("popularSizes")))
        }

        // Both back icons call finish directly, so the breadcrumb removal and the second-hand
        // redirect in onBackPressed do not run for them.
        binding.backImage.setOnClickListener { finish() }
        binding.headerBackImage.setOnClickListener { finish() }

        // Connects both inline in-app message views to this activity.
        setupInLineInAppViewListenersUseCase.setupListeners(
            this,
            binding.nativeAllInlineMessage.nativeAllInlineAppView,
            binding.pdpInlineMessage.pdpInlineAppView,
        )

        productDetailsViewModel.getShoppingBagState().observe(this) { state ->
            val shoppingBag = binding.shoppingBag
            // Counts above 9 use the wider badge. For example, 12 gets counterWidthWithTwoDigits
            // and 7 the one-digit width. requestLayout applies the changed width.
            if (state.isShoppingBagCountVisible) {
                shoppingBag.countText.text = state.count.toString()

                val counterBackground = shoppingBag.badgeLayout
                counterBackground.layoutParams.width = resources.getDimensionPixelOffset(
                    if (state.count > 9) R.dimen.counterWidthWithTwoDigits else R.dimen.counterWidthWithOneDigit,
                )
                counterBackground.requestLayout()
                binding.shoppingBag.counterLayout.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the badge's space, so the cart icon does not shift when the
                // count disappears.
                shoppingBag.counterLayout.visibility = View.INVISIBLE
            }
        }

        // Both progress states may carry a message, and it is shown as an error in either case.
        productDetailsViewModel.getProgressState().observe(this) { state ->
            if (state is ProductDetailsState.ProgressState.HideProgressState) {
                binding.includedProgressBar.progressBar.visibility = View.GONE
                state.message?.let { showErrorMessage(it) }
            } else if (state is ProductDetailsState.ProgressState.ShowProgressState) {
                binding.includedProgressBar.progressBar.visibility = View.VISIBLE
                state.message?.let { showErrorMessage(it) }
            }
        }

        productDetailsViewModel.getImagesState().observe(this) { state ->
            val imageUrls = state.imageUrls
            // first() throws on an empty list, so an images state must carry at least one URL.
            // Tapping the main image opens the zoom at index 0.
            binding.productImage.setImageURI(imageUrls.first())
            binding.productImage.setOnClickListener {
                openImageZoom(imageUrls, 0, state.title)
            }

            // A non-null title is treated as the video path. The player is tied to the lifecycle
            // and, once ready, loads the part after the last '/', so "clips/abc" plays "abc" from
            // 0 seconds. An empty title shows the player but loads nothing.
            state.title?.let {
                binding.youtubePlayerView.visibility = View.VISIBLE
                lifecycle.addObserver(binding.youtubePlayerView)
                binding.youtubePlayerView.addYouTubePlayerListener(
                    object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            if (it.isNotEmpty()) {
                                val videoId = it.substring(it.lastIndexOf("/") + 1)
                                youTubePlayer.loadVideo(videoId, 0f)
                            }
                        }
                    },
                )
            }

            // A single image hides the thumbnail strip. A multiple-image state shows the strip,
            // adds a spacing decoration, sets the adapter and submits every URL, and a tap opens
            // the zoom at the tapped index.
            if (state is ProductDetailsState.ImageListState.SingleImageState) {
                binding.recyclerViewImages.visibility = View.GONE
            } else if (state is ProductDetailsState.ImageListState.MultipleImageState) {
                binding.recyclerViewImages.visibility = View.VISIBLE

                val margin = resources.getDimensionPixelSize(R.dimen.material_design_margin)
                val bottomMargin = resources.getDimensionPixelSize(R.dimen.material_design_margin_double)
                val washingDecoration = SpacingItemDecoration(margin, bottomMargin)
                washingDecoration.positionFilter = 1
                binding.recyclerViewImages.addItemDecoration(washingDecoration)
                binding.recyclerViewImages.adapter = productDetailsImageAdapter
                productDetailsImageAdapter.onImageClick = { imageIndex ->
                    openImageZoom(imageUrls, imageIndex, state.title)
                }
                productDetailsImageAdapter.submitList(imageUrls.map { ProductDetailsAdapter.DisplayableItem.DisplayableSimpleImage(it) })
            }
        }

        // Each product-state emission rebuilds the detail area in full.
        productDetailsViewModel.getProductDetailsStateLiveData().observe(this) { state ->
            onProductDetailsStateLiveData(state)
        }

        binding.cartIcon.setOnClickListener { ActivityStarter.start(this, ShoppingBagActivity::class.java, true) }

        // Keeps selectedVariant equal to every value of selectedSize, which onAddToCartClick
        // relies on.
        productDetailsViewModel.selectedSize.observe(this) { variant -> productDetailsViewModel.selectedVariant = variant }

        // Both navigation streams go to the same handler, so carousel clicks and detail events are
        // handled alike.
        productDetailsViewModel.getNavigationEvents().observe(this) { navEvent -> handleViewEvent(navEvent) }
        carouselViewModel.navigationEvents.observe(this) { navEvent -> handleViewEvent(navEvent) }

        // Runs only when tracking consent was given. The shared AdjustEvents holder and its cart
        // event are created when first needed and then reused. Each add-to-cart tracks the same
        // AdjustEvent object after adding the userId partner parameter again.
        productDetailsViewModel.getAddToCartEvents().observe(this) {
            val logger = adjustEventLogger
            if (logger.persistentPreferences.adjustConsentAccepted()) {
                if (AdjustEvents.instance == null) {
                    AdjustEvents.instance = AdjustEvents()
                }
                var event: AdjustEvent? = null
                val adjustEvents = AdjustEvents.instance
                if (adjustEvents != null) {
                    if (adjustEvents.cartEvent == null) {
                        adjustEvents.cartEvent = AdjustEvent(getString(R.string.addToCartEvent))
                    }
                    event = adjustEvents.cartEvent
                }
                event?.addPartnerParameter("userId", logger.preferences.getUserId())
                Adjust.trackEvent(event)
            }
        }

        // Messages from either view model open the snackbar by setting the flag to true.
        productDetailsViewModel.getInfoMessages().observe(this) { infoMessage -> snackbarState.value = Pair(true, infoMessage) }
        carouselViewModel.snackBarStatus.observe(this) { infoMessage -> snackbarState.value = Pair(true, infoMessage) }

        productDetailsViewModel.getLoadingEvents().observe(this) { isLoading -> loadingState.value = isLoading }
        carouselViewModel.addToWishListLoading.observe(this) { isLoading -> loadingState.value = isLoading }
        // Maps each countdown state to the running-out-soon banner, its collapsed icon and the
        // timer texts.
        productDetailsViewModel.getCountdownState().observe(this) { state ->
            when (state) {
                is ProductDetailsState.CountdownState.RunningOutSoonStartState -> {
                    val isCollapsed = state.isCollapsed
                    binding.runningOutSoonLayout.visibility = if (isCollapsed) View.GONE else View.VISIBLE
                    binding.runningOutSoonIcon.visibility = if (isCollapsed) View.VISIBLE else View.GONE
                    // Sets a fixed drawable resource id as the countdown image. A loud timer then
                    // replaces it with the remote background image.
                    binding.countdownImage.setActualImageResource(2131231061)
                    binding.runningOutSoonIcon.setOnClickListener {
                        // Expanding and collapsing only flip countdownSettings.isActive and ask
                        // the view model to emit the countdown state again.
                        productDetailsViewModel.countdownSettings.isActive = true
                        productDetailsViewModel.countdownStateEvents()
                    }
                    binding.collapseRunningOutSoonIcon.visibility = if (isCollapsed) View.GONE else View.VISIBLE
                    binding.collapseRunningOutSoonIcon.setOnClickListener {
                        productDetailsViewModel.countdownSettings.isActive = false
                        productDetailsViewModel.countdownStateEvents()
                    }
                    if (state.isLoudTimer) {
                        binding.countdownImage.setImageURI(state.loudTimerBackgroundUrl)
                    }
                }

                is ProductDetailsState.CountdownState.RunningOutSoonUpdateState -> {
                    val days = state.days
                    val hours = state.hours
                    val minutes = state.min
                    // days = 3 prints the end time with 3 days and sets the label with 4 (days +
                    // 1). days = 1 uses the same time text with the ends-tomorrow label. Zero days
                    // shows hours, minutes and seconds with the ends-today label.
                    if (days >= 2) {
                        binding.countdownTimeText.text =
                            String.format(getString(R.string.campaign_ends_tomorrow), days, hours, minutes)
                        binding.countdownLabelText.text =
                            String.format(getString(R.string.casual_timer_ending_soon_text), days + 1)
                    } else if (days == 1) {
                        binding.countdownTimeText.text =
                            String.format(getString(R.string.campaign_ends_tomorrow), days, hours, minutes)
                        binding.countdownLabelText.text = getString(R.string.ends_tomorrow)
                    } else {
                        binding.countdownTimeText.text =
                            String.format(getString(R.string.campaign_ends_today), hours, minutes, state.sec)
                        binding.countdownLabelText.text = getString(R.string.ends_today)
                    }
                }

                is ProductDetailsState.CountdownState.NoCountdownState -> {
                    binding.runningOutSoonLayout.visibility = View.GONE
                    binding.runningOutSoonIcon.visibility = View.GONE
                }

                is ProductDetailsState.CountdownState.IdleCountdownState -> {
                    binding.runningOutSoonLayout.visibility = View.GONE
                    binding.runningOutSoonIcon.visibility = View.VISIBLE
                }

                is ProductDetailsState.CountdownState.ExpiredCountdownState -> {
                    binding.runningOutSoonLayout.visibility = View.VISIBLE
                    binding.collapseRunningOutSoonIcon.visibility = View.VISIBLE
                    binding.runningOutSoonIcon.visibility = View.GONE
                }

                is ProductDetailsState.CountdownState.DisplayCasualTimer -> {
                    binding.countdownTimeText.text =
                        getString(R.string.casual_timer_time_left_text, state.days)
                    binding.countdownLabelText.text = getString(R.string.casual_timer_ending_soon_text)
                    // A fixed resource id is chosen per language; de and nl share one, and any
                    // other language passes 0.
                    binding.countdownImage.setActualImageResource(
                        when (languageResourcesProvider.language) {
                            Language.de, Language.nl -> 2131231062
                            Language.pl -> 2131231063
                            else -> 0
                        },
                    )
                    // A collapsed casual timer writes IdleCountdownState to the delegate instead
                    // of showing the banner. The close and reopen icons also switch only by
                    // writing Idle or Expired states.
                    if (state.isCollapsed) {
                        productDetailsViewModel.countdownStateDelegate.value =
                            ProductDetailsState.CountdownState.IdleCountdownState
                    } else {
                        binding.runningOutSoonLayout.visibility = View.VISIBLE
                        binding.collapseRunningOutSoonIcon.visibility = View.VISIBLE
                        binding.runningOutSoonIcon.visibility = View.GONE
                    }
                    binding.collapseRunningOutSoonIcon.setOnClickListener {
                        productDetailsViewModel.countdownStateDelegate.value = ProductDetailsState.CountdownState.IdleCountdownState
                    }
                    binding.runningOutSoonIcon.setOnClickListener {
                        productDetailsViewModel.countdownStateDelegate.value = ProductDetailsState.CountdownState.ExpiredCountdownState
                    }
                }

                else -> {}
            }
        }
        // Recorded once per onCreate, after all observers are attached.
        adjustEventLogger.trackViewContent(this)
        binding.addToShoppingCartButton.setOnClickListener { onAddToCartClick() }

        // Expanding the app bar brings the fraction in onOffsetChanged back below 0.8, and the
        // main button is also made visible right away.
        binding.closeRunningOutSoonIcon.setOnClickListener {
            binding.appBarLayout.setExpanded(true)
            binding.addToShoppingCartButton.visibility = View.VISIBLE
        }
        productDetailsViewModel.getSizePopupState().observe(this) { state ->
            if (state is ProductDetailsState.SizePopupState.SizePopupProductAddedToCartState) {
                val controller = addToCartBannerController
                if (controller != null) {
                    val bannerBinding = controller.binding
                    bannerBinding.productImage.setImageURI(state.mediumImageUrl)
                    val motionLayout = bannerBinding.motionLayout
                    motionLayout.setTransitionListener(controller)
                    motionLayout.setOnTouchListener(controller)
                    bannerBinding.closeButton.setOnClickListener {
                        controller.binding.motionLayout.transitionToState(R.id.step_gone)
                    }
                    bannerBinding.checkoutButton.setOnClickListener {
                        ActivityStarter.start(this, ShoppingBagActivity::class.java, true)
                    }
                    bannerBinding.sizeText.text = state.variantName
                    // The transition is set to step_0 → step_1 before animating, so each added
                    // item plays the slide-in from the start.
                    motionLayout.setTransition(R.id.step_0, R.id.step_1)
                    motionLayout.visibility = View.VISIBLE
                    motionLayout.transitionToState(R.id.step_1)
                } else {
                    // Without a banner, the success view is shown and hidden again after 1000 ms.
                    binding.addToCartSuccessView.postDelayed({
                        binding.addToCartSuccessView.visibility = View.GONE
                    }, 1000L)
                    binding.addToCartSuccessView.visibility = View.VISIBLE
                }
            } else if (state is ProductDetailsState.SizePopupState.SizePopupOpenState) {
                // The shared size view model gets the variants, formatters, selection, scarcity
                // flag, listener and click tag before the dialog is created. The tag falls back to
                // "onSelectSizeClick" when sizePopupEvent is null.
                sizeViewModel.variants = state.variants
                sizeViewModel.priceFormatter = textFormatter as de.alrolia.shop.view.utils.ScarcityLabelFormatter
                sizeViewModel.imageLoader = priceFormatter
                sizeViewModel.selectedVariant.value = state.selectedVariant
                sizeViewModel.isSizeSelectable = state.isProductScarcityEnabled
                sizeViewModel.listener = state.itemSelectorListener
                sizeViewModel.clickAction = productDetailsViewModel.sizePopupEvent ?: "onSelectSizeClick"
                val fragment = ProductSizeDialogFragment()
                val bundle = Bundle()
                // The popup title resource travels in the fragment's arguments under the key
                // "title".
                bundle.putInt("title", state.sizePopupTitleResourceId)
                fragment.arguments = bundle
                fragment.show(supportFragmentManager, "SizeDialog")
            }
        }
        binding.wishlistIcon.setOnClickListener { onWishlistClick() }

        // Hosts both the snackbar and the loading overlay in one Compose view, reading
        // snackbarState and loadingState so changes recompose it.
        binding.composeSnackbar.setContent {
            val hostState = remember { SnackbarHostState() }
            val context = LocalContext.current

            if (snackbarState.value.first) {
                // The key is the state holder itself, which never changes. The effect starts when
                // the flag turns true and this block enters composition, and it is cancelled when
                // the flag turns false.
                LaunchedEffect(snackbarState) {
                    val (_, message) = snackbarState.value
                    val result = message?.let {
                            message ->
                        hostState.showSnackbar(
                            message = context.getString(message.textResId),
                            actionLabel = "",
                            duration =
                            SnackbarDuration.Short,
                        )
                    }
                    // Only a dismissal, including the timeout after the short duration, resets the
                    // state. This removes the effect until the next message sets the flag again.
                    when (result) {
                        SnackbarResult.Dismissed -> {
                            snackbarState.value = Pair(false, InfoMessage.DefaultInfo)
                        }

                        else -> {}
                    }
                }
            }
            SnackbarHost(hostState = hostState) { data -> Snackbar(snackbarData = data) }
            // The loading screen is drawn after the snackbar host, so it appears on top of it.
            if (loadingState.value) {
                LoadingScreen()
            }
        }

        // Draws the size sheet only while one slot of bottomSheetState is set. Closing or choosing
        // a variant resets both slots to null.
        binding.bottomSheetCompose.setContent {
            if (bottomSheetState.value.second != null || bottomSheetState.value.first != null) {
                val productDetails = bottomSheetState.value.first
                if (productDetails != null) {
                    // map returns the same Variant objects, so isFavorite is set on the product's
                    // own variants, marking those already in selectedVariants.
                    val variants = productDetails.variants.map { variant ->
                        if (productDetails.selectedVariants.any { it.uuid == variant.uuid }) {
                            variant.isFavorite = true
                        }
                        variant
                    }

                    WishlistSizeSelectView(
                        variants,
                        {
                            bottomSheetState.value = Pair(null, null)
                        },
                        { variant: Variant ->
                            variant.uuid?.let { productDetailsViewModel.addItemToShoppingCart(it) }
                            bottomSheetState.value = Pair(null, null)
                        },
                    )
                }
                val productWithType = bottomSheetState.value.second
                if (productWithType != null) {
                    val (product, type) = productWithType
                    // The same favorite marking as above, applied to the carousel product's
                    // variants.
                    val variants = product.variants.map { variant ->
                        if (product.selectedVariants.any { it.uuid == variant.uuid }) {
                            variant.isFavorite = true
                        }
                        variant
                    }

                    WishlistSizeSelectView(
                        variants,
                        {
                            bottomSheetState.value = Pair(null, null)
                        },
                        { variant: Variant ->
                            variant.uuid?.let {
                                // The carousel type decides which favorite call runs, matching the
                                // calls in showWishlistSizeSelector.
                                when (type) {
                                    CarouselType.FURTHER_PRODUCT -> carouselViewModel.addCampaignProductToFavorite(product, it)
                                    CarouselType.RECOMMENDED_PRODUCT -> carouselViewModel.addMatchingProductToFavorite(product, it)
                                    CarouselType.SH_PRODUCT -> carouselViewModel.addSHProductToFavorite(product, it)
                                }
                            }
                            bottomSheetState.value = Pair(null, null)
                        },
                    )
                }
            }
        }

        binding.legalComponent.setContent {
            // The four callbacks open terms, data protection, imprint and the consent banner.
            LegalContentComponent(
                false,
                false,
                { navigator.openTermsAndConditions(this) },
                { navigator.openDataProtection(this) },
                { navigator.openImprint(this) },
                { showUsercentricsBannerUseCase.invoke(this) },
            )
        }
    }

    /**
     * Clears pending messages on the banner motion layout's handler, so no queued transition
     * callback runs after the activity is gone.
     */
    override fun onDestroy() {
        binding.appBarLayout.removeOnOffsetChangedListener(this)
        addToCartBannerController?.let {
            it.binding.motionLayout.handler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    /**
     * Reloads both recommendation lists and refreshes the product state each time the screen
     * returns to the foreground, for example after a login or a shopping-bag visit.
     */
    override fun onResume() {
        super.onResume()
        val model = carouselViewModel
        model.loadRecommendedProducts()
        model.loadRecommendedSHProducts()
        productDetailsViewModel.refreshState()
    }

    /** Shows the energy label image in the energy dialog. */
    fun showEnergyLabel(imageUrl: String) {
        // The URL travels in the fragment's arguments under the key "image".
        EnergyDialogFragment().apply {
            arguments = Bundle().apply { putString("image", imageUrl) }
        }.show(supportFragmentManager, "EnergyDialog")
    }

    /** The extras of this screen, as the navigator builds them. */
    object ProductDetailsIntents {
        /**
         * Null query entries are dropped before the call is passed on to the full builder.
         */
        @JvmStatic
        fun createArgs(
            productId: String?,
            campaign: Campaign?,
            listSelected: Int,
            productRetrievalModel: ProductRetrievalModel?,
            filterQueries: List<String?>?,
            sortItem: SortItem?,
            popularBrands: List<*>?,
            popularSizes: List<*>?,
            sizeFilters: List<*>?,
            userSizes: List<*>?,
            carouselType: String?,
        ): Bundle = getProductDetailsIntent(
            productId, campaign, listSelected, productRetrievalModel, filterQueries?.filterNotNull(), sortItem,
            popularBrands, popularSizes, sizeFilters, userSizes, carouselType,
        )

        /**
         * Builds only the base extras with the deep-link flag and no carousel type, then adds the
         * sort item. The retrieval model, filter queries and list extras are left out.
         */
        @JvmStatic
        fun createArgsForProduct(
            productId: String?,
            campaign: Campaign?,
            listSelected: Int,
            deeplinkUsed: Boolean,
            sortItem: SortItem?,
        ): Bundle = getProductDetailsIntent(productId, campaign, listSelected, deeplinkUsed, null).apply {
            putParcelable("sortItem", Parcels.wrap(sortItem))
        }
    }

    companion object {
        /**
         * Extends the base bundle with the deep-link flag set to false. A null or empty list is
         * stored as null, so onCreate has nothing to restore for it. A non-empty list is
         * Parceler-wrapped under the key onCreate reads: "popularBrands", "popularSizes", "SIZES"
         * or "userSizes".
         */
        fun getProductDetailsIntent(
            productId: String?,
            campaign: Campaign?,
            position: Int,
            productRetrievalModel: ProductRetrievalModel?,
            filterQueries: List<String>?,
            sortItem: SortItem?,
            popularBrands: List<*>?,
            popularSizes: List<*>?,
            sizeFilters: List<*>?,
            userSizes: List<*>?,
            carouselType: String?,

        ): Bundle {
            val bundle = getProductDetailsIntent(
                productId,
                campaign,
                position,
                false,
                carouselType,
            )
            bundle.putParcelable("productRetrievalModel", Parcels.wrap(productRetrievalModel))
            // Stores a copy of the queries, or null when there are none.
            bundle.putStringArrayList("filterQuery", filterQueries?.let { ArrayList(it) })
            bundle.putParcelable("sortItem", Parcels.wrap(sortItem))
            bundle.putParcelable("popularBrands", if (popularBrands.isNullOrEmpty()) null else Parcels.wrap(popularBrands))
            bundle.putParcelable("popularSizes", if (popularSizes.isNullOrEmpty()) null else Parcels.wrap(popularSizes))
            bundle.putParcelable("SIZES", if (sizeFilters.isNullOrEmpty()) null else Parcels.wrap(sizeFilters))
            bundle.putParcelable("userSizes", if (userSizes.isNullOrEmpty()) null else Parcels.wrap(userSizes))
            return bundle
        }

        fun getProductDetailsIntent(
            productId: String?,
            campaign: Campaign?,
            position: Int,
            deepLink: Boolean,
            carouselType: String?,
        ): Bundle {
            // Writes productId, carouselType, campaign, position and fromDeepLink. Of these,
            // onCreate reads back only carouselType.
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putString("carouselType", carouselType)
            bundle.putParcelable("campaign", Parcels.wrap(campaign))
            bundle.putInt("position", position)
            bundle.putBoolean("fromDeepLink", deepLink)
            return bundle
        }
    }
}
