/*
 * Shows a popup screen whose back key does nothing, with either a product card (image, prices,
 * discount) or a plain message, plus a legal footer and two methods that start LoginActivity.
 * handleExtras copies the launch extras into fields. onCreate then inflates the layout through the
 * lazy binding, sets the click listeners and the Compose legal footer, and picks the product card
 * or the message from those fields. Navigation goes through the base class navigator, price text
 * through its analytics member, and language checks through the injected LocalizedSettings.
 */
package de.alrolia.shop.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.binding.ProductDetailBinding
import de.alrolia.shop.R
import de.alrolia.shop.filters.view.FilterConditionClickListener
import de.alrolia.shop.filters.view.FilterGroupClickListener
import de.alrolia.shop.filters.view.FilterViewClickListener
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.presenter.FiltersPresenter
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.utils.LegalContentComponent
import javax.inject.Inject
import app.locale.LocalizedSettings
import app.home.view.LoginPopupView
import utils.widgets.AutoHidingTextView

class LoginPopupActivity : LoginPopupActivityBase<FiltersPresenter, LoginPopupView>(), LoginPopupView {

    /**
     * Message text. When null or empty, onCreate shows the product card instead of this text.
     */
    private var text: String? = null
    var image: String? = null
    /**
     * Both prices keep 0.0 unless handleExtras sets them. A retail price of 0.0 means no
     * struck-through price is shown.
     */
    private var retailPrice = 0.0
    private var salesPrice = 0.0
    /**
     * Starts at 0. Only a value above 0 changes the sales price colour and hides the discount
     * label for Polish.
     */
    private var discount = DEFAULT_FLAG
    private var currency: String? = null
    private var isSecondHand: Boolean = false
    /**
     * Inflated with no parent on first access, which is setContentView in onCreate. Every listed
     * ID is looked up, including the ones whose result is discarded, so a layout missing any of
     * them fails at that point rather than later.
     */
    val binding: ProductDetailBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_login_popup, null, false)

        // Fails with the resource name of the first required child view that is missing.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        ViewBindings.findChildViewById<View>(view, R.id.bottomBarrier) as Barrier? ?: missingView(R.id.bottomBarrier)
        ViewBindings.findChildViewById<View>(view, R.id.cartDescription) as TextView? ?: missingView(R.id.cartDescription)
        val cartDiscount = ViewBindings.findChildViewById<View>(view, R.id.cartDiscount) as TextView? ?: missingView(R.id.cartDiscount)
        val cartImage = ViewBindings.findChildViewById<View>(view, R.id.cartImage) as SimpleDraweeView? ?: missingView(R.id.cartImage)
        ViewBindings.findChildViewById<View>(view, R.id.cartImageContainer) as FrameLayout? ?: missingView(R.id.cartImageContainer)
        val cartImageLabel = ViewBindings.findChildViewById<View>(view, R.id.cartImageLabel) as TextView? ?: missingView(R.id.cartImageLabel)
        val cartRetailPrice = ViewBindings.findChildViewById<View>(view, R.id.cartRetailPrice) as TextView? ?: missingView(R.id.cartRetailPrice)
        val cartRetailPriceComponent = ViewBindings.findChildViewById<View>(view, R.id.cartRetailPriceComponent) as LinearLayout?
            ?: missingView(R.id.cartRetailPriceComponent)
        val cartSalesPrice = ViewBindings.findChildViewById<View>(view, R.id.cartSalesPrice) as TextView? ?: missingView(R.id.cartSalesPrice)
        val composeViewLegal = ViewBindings.findChildViewById<View>(view, R.id.compose_view_legal) as ComposeView?
            ?: missingView(R.id.compose_view_legal)
        val dealGroup = ViewBindings.findChildViewById<View>(view, R.id.dealGroup) as Group? ?: missingView(R.id.dealGroup)
        val description = ViewBindings.findChildViewById<View>(view, R.id.description) as AutoHidingTextView? ?: missingView(R.id.description)
        val dismiss = ViewBindings.findChildViewById<View>(view, R.id.dismiss) as TextView? ?: missingView(R.id.dismiss)
        val helpImageButton = ViewBindings.findChildViewById<View>(view, R.id.helpImageButton) as ImageView? ?: missingView(R.id.helpImageButton)
        ViewBindings.findChildViewById<View>(view, R.id.horizontalDelimiterLeft) as View? ?: missingView(R.id.horizontalDelimiterLeft)
        ViewBindings.findChildViewById<View>(view, R.id.horizontalDelimiterRight) as View? ?: missingView(R.id.horizontalDelimiterRight)
        ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView? ?: missingView(R.id.image)
        val logIn = ViewBindings.findChildViewById<View>(view, R.id.logIn) as TextView? ?: missingView(R.id.logIn)
        ViewBindings.findChildViewById<View>(view, R.id.orText) as TextView? ?: missingView(R.id.orText)
        ViewBindings.findChildViewById<View>(view, R.id.overlayCard) as CardView? ?: missingView(R.id.overlayCard)
        val signUp = ViewBindings.findChildViewById<View>(view, R.id.signUp) as TextView? ?: missingView(R.id.signUp)
        ViewBindings.findChildViewById<View>(view, R.id.title) as TextView? ?: missingView(R.id.title)
        ViewBindings.findChildViewById<View>(view, R.id.topBarrier) as Barrier? ?: missingView(R.id.topBarrier)
        ProductDetailBinding(
            view as ConstraintLayout,
            cartDiscount, cartImage, cartImageLabel, cartRetailPrice, cartRetailPriceComponent,
            cartSalesPrice, composeViewLegal, dealGroup, description, dismiss,
            helpImageButton, signUp, logIn // countText takes sign-up (register tab), footerText log-in
        )
    }

    /**
     * Both lateinit fields must be injected before onCreate runs, because the discount label reads
     * languageResourcesProvider there. Reading an uninjected one throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    @Inject
    lateinit var languageResourcesProvider: LocalizedSettings

    /**
     * Custom getters, so each use reads the base class navigator or analytics member again rather
     * than keeping a copy.
     */
    private val alroliaActivityNavigator get() = navigator
    private val priceFormatter get() = analytics

    override fun openLogin() {
        alroliaActivityNavigator.openActivity(this, LoginActivity::class.java, null, false)
    }

    override fun openLoginWithTab() {
        // Same call as openLogin, except LoginActivity receives the int 1 under this key instead
        // of a null bundle.
        val bundle = Bundle().apply { putInt("bundle_tab_page_tag", 1) }
        alroliaActivityNavigator.openActivity(this, LoginActivity::class.java, bundle, false)
    }

    /**
     * Missing keys fall back to Bundle defaults: null strings, 0.0 prices, discount 0 and false.
     * For example, a bundle without "retailPrice" leaves retailPrice at 0.0, so the struck-through
     * branch is skipped.
     */
    override fun handleExtras(bundle: Bundle) {
        text = bundle.getString("text")
        image = bundle.getString("image")
        retailPrice = bundle.getDouble("retailPrice")
        salesPrice = bundle.getDouble("salesPrice")
        discount = bundle.getInt("discount")
        currency = bundle.getString("currency")
        isSecondHand = bundle.getBoolean("IS_PRODUCT_SECOND_HAND")
    }

    /**
     * super is not called, so the back key neither finishes nor navigates away from this activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back navigation is disabled for this popup.
    }

    @Suppress("detekt.LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to binding happens here, so any missing-view exception is thrown during
        // onCreate.
        setContentView(binding.root)

        // Each listener gets this activity and an int, 2 or 3, built from DEFAULT_FLAG.
        binding.footerText.setOnClickListener(FilterViewClickListener(this, DEFAULT_FLAG + 2))
        binding.countText.setOnClickListener(FilterGroupClickListener(this, DEFAULT_FLAG + 2))
        binding.reviewText.setOnClickListener(FilterConditionClickListener(this, DEFAULT_FLAG + 3))
        // Every footer callback opens its screen with skipAnimation = true. Terms and data
        // protection pass a menu item ID, while the imprint passes the URL from LocalizedSettings
        // as non-deep-link args.
        binding.composeView.setContent {
            LegalContentComponent(
                isLoginScreen = true,
                isProductListing = false,
                agbClicked = {
                    alroliaActivityNavigator.openActivity(
                        context = this,
                        cls = HtmlSitesActivity::class.java,
                        bundle = HtmlSitesActivity.UrlArguments.createMenuItemArgs(
                            menuItemId = R.id.extended_agb
                        ),
                        skipAnimation = true,
                    )
                },
                imprintClicked = {
                    alroliaActivityNavigator.openActivity(
                        context = this,
                        cls = HtmlSitesActivity::class.java,
                        bundle = HtmlSitesActivity.UrlArguments.createDeepLinkArgs(
                            url = languageResourcesProvider.imprintUrl,
                            fromDeepLink = false,
                            homeScreenSettings = false
                        ),
                        skipAnimation = true,
                    )
                },
                privacyPoliceClicked = {
                    if (languageResourcesProvider.isGerman()) {
                        // German users get LegalPageActivity with no bundle. Everyone else gets
                        // HtmlSitesActivity with the data protection menu item.
                        alroliaActivityNavigator.openActivity(
                            context = this,
                            cls = LegalPageActivity::class.java,
                            skipAnimation = true
                        )
                    } else {
                        alroliaActivityNavigator.openActivity(
                            context = this,
                            cls = HtmlSitesActivity::class.java,
                            bundle = HtmlSitesActivity.UrlArguments.createMenuItemArgs(
                                menuItemId = R.id.extended_data_protection,
                            ),
                            skipAnimation = true,
                        )
                    }
                },
                privacySettingsClicked = {
                    showUsercentricsBannerUseCase.showSecondLayer(this)
                }
            )
        }

        // TextUtils.isEmpty is true for both null and "", so a missing "text" extra selects the
        // product card.
        if (TextUtils.isEmpty(text)) {
            binding.imageView.setImageURI(image)
            binding.brandText.visibility = if (isSecondHand) View.VISIBLE else View.GONE
            // Always shows the sales price. A null currency is passed to formatPrice as an empty
            // string.
            binding.descriptionText.text = priceFormatter.formatPrice(salesPrice, currency ?: "")
            // Example: discount 20 uses R.color.main, while discount 0 uses black_333333.
            if (discount > DEFAULT_FLAG) {
                binding.descriptionText.setTextColor(this.getColor(R.color.main))
            } else {
                binding.descriptionText.setTextColor(this.getColor(R.color.black_333333))
            }

            // Example: retail 50.0 and sales 40.0 show the struck-through 50.0 and the discount
            // label. Retail 40.0 and sales 40.0, or a retail price of 0.0, go to the else branch.
            if (retailPrice != DEFAULT_FLAG.toDouble() && retailPrice != salesPrice) {
                binding.priceText.text = priceFormatter.formatStrikethroughPrice(retailPrice, currency ?: "", false)
                binding.titleText.text = getString(R.string.discount, discount)
                // For Polish with a positive discount, the label is hidden even though its text
                // has just been set. Otherwise it stays visible.
                binding.titleText.visibility = if (languageResourcesProvider.isPolish() && discount > DEFAULT_FLAG) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Only for Polish. The help image is made visible and, when tapped, opens an
                // AlertDialog showing the retail price legal text, which its OK button dismisses.
                if (preferences.isPolish()) {
                    binding.ratingImage.visibility = View.VISIBLE
                    binding.ratingImage.setOnClickListener { android.app.AlertDialog.Builder(this).setTitle("").setMessage(resources.getString(R.string.pl_retail_price_help_legal_text)).setPositiveButton("OK") { d, _ -> d.dismiss() }.create().show() }
                }
            } else {
                // Without a distinct retail price, both the price container and the discount label
                // are hidden.
                binding.container.visibility = View.GONE
                binding.titleText.visibility = View.GONE
            }
        } else {
            // Message mode hides the group and puts the text into autoHidingText. No price fields
            // are read in this branch.
            binding.group.visibility = View.GONE
            binding.autoHidingText.text = text
        }
    }

    companion object {
        /**
         * One zero constant serves several roles: the default discount, the discount threshold,
         * the missing-retail-price value (as 0.0), and the base for the listener ints.
         */
        private const val DEFAULT_FLAG = 0
    }
}
