/*
 * Feeds product lists to a RecyclerView, picking per position between product cards and extra rows
 * such as a Polish legal text, a user size info box and a legal footer. getItemViewType returns a
 * layout resource id, and onCreateViewHolder maps that same id to a binding-backed holder. Binding
 * goes through the holder's bind, or through its update when payloads are present. When
 * layoutResId names one of three fixed card layouts, every position uses it. Otherwise the type
 * depends on position, the Polish setting, reduced prices among the items and the user size info
 * flag. Holders are inner classes that read the adapter's formatters, preferences, listener and
 * hidePricesWhenOutOfStock, so set those before binding; changing them does not refresh rows
 * already bound.
 */
package de.alrolia.shop.view.adapter

import adapter.FallbackViewHolder
import adapter.GenericViewHolder
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import base.BaseProductsAdapter
import app.shop.callbacks.ProductListener
import coil.load
import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.databinding.InfoBoxUserSizeBinding
import de.alrolia.shop.databinding.ItemCarouselContentBinding
import de.alrolia.shop.databinding.ItemProductListBinding
import de.alrolia.shop.databinding.ItemProductListForDetailsBinding
import de.alrolia.shop.databinding.ItemShopProductsTeaserElementBinding
import de.alrolia.shop.databinding.LegalTextFooterBinding
import de.alrolia.shop.databinding.LegalTextProductAdapterPlBinding
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.premium_campaigns.ui.DisplayableCampaignProduct
import de.alrolia.shop.premium_campaigns.ui.ShowZoomDialogState
import de.alrolia.shop.premium_campaigns.ui.components.ProductItem
import de.alrolia.shop.premium_campaigns.ui.components.ZoomedImageDialog
import de.alrolia.shop.product_details.ProductClickListener as ProductCardClickListener
import de.alrolia.shop.product_details.ClickHandler as ProductFavouriteClickListener
import de.alrolia.shop.view.adapter.ProductClickListener as ProductDetailsClickListener
import de.alrolia.shop.view.adapter.FlipCardClickListener as ProductTeaserClickListener
import de.alrolia.shop.use_cases.PriceState
import de.alrolia.shop.use_cases.ProductPriceMapper
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.utils.LegalContentComponent
import de.alrolia.shop.view.utils.ScarcityLabelFormatter
import de.alrolia.shop.view.utils.SpannableTimeFormatter as TextFormatter
import app.locale.LocalizedSettings
import utils.RemoteConfigHelper

/**
 * The primary constructor leaves layoutResId at 0, so getItemViewType mixes product rows with the
 * legal and info rows. useVariantPrices and the four legal-link callbacks can only be chosen
 * through this constructor.
 */
class ProductsAdapter(
    val priceFormatter: PriceFormatter,
    val sharedPreferences: AppPreferences,
    val firebaseRemoteConfigUtil: RemoteConfigHelper,
    val languageResourcesProvider: LocalizedSettings,
    val getPriceUseCase: ProductPriceMapper,
    textFormatter: ScarcityLabelFormatter,
    val useVariantPrices: Boolean,
    val agbClicked: () -> Unit,
    val imprintClicked: () -> Unit,
    val privacyPoliceClicked: () -> Unit,
    val privacySettingsClicked: () -> Unit,
) : BaseProductsAdapter<GenericViewHolder<Product>, Product>() {

    /**
     * Carousel cards pass it the context and totalStockAvailable to fill their scarcity label. The
     * ScarcityLabelFormatter given to the constructor is kept under the TextFormatter type.
     */
    val textFormatter: TextFormatter = textFormatter

    /**
     * 0, or any id other than the three card layouts checked in getItemViewType, selects the
     * position-based mix of rows.
     */
    var layoutResId: Int = 0
    /**
     * Receives the open, favourite-add and favourite-remove actions from ProductViewHolder; while
     * it is null those taps do nothing.
     */
    var productActionListener: ProductListener? = null
    var headerListener: StartPageAdapter.ProductsTitleListener? = null
    var sortListener: StartPageAdapter.ProductTeaserListener? = null
    var selectedFilter: String? = null
    var filterListener: StartPageAdapter.ProductCarouselListener? = null
    /**
     * When true, prices of items out of available stock are hidden and discount badges of items
     * without stock are suppressed. getItemViewType also drops the user size info box.
     */
    var hidePricesWhenOutOfStock = false

    /**
     * Used for the fixed card layouts. Variant prices stay off and the legal footer callbacks are
     * no-ops, so footer links do nothing if a footer row is ever shown.
     */
    constructor(
        priceFormatter: PriceFormatter,
        sharedPreferences: AppPreferences,
        firebaseRemoteConfigUtil: RemoteConfigHelper,
        languageResourcesProvider: LocalizedSettings,
        getPriceUseCase: ProductPriceMapper,
        textFormatter: ScarcityLabelFormatter,
        layoutResId: Int,
    ) : this(
        priceFormatter = priceFormatter,
        sharedPreferences = sharedPreferences,
        firebaseRemoteConfigUtil = firebaseRemoteConfigUtil,
        languageResourcesProvider = languageResourcesProvider,
        getPriceUseCase = getPriceUseCase,
        textFormatter = textFormatter,
        useVariantPrices = false,
        agbClicked = {},
        imprintClicked = {},
        privacyPoliceClicked = {},
        privacySettingsClicked = {},
    ) {
        this.layoutResId = layoutResId
    }

    /**
     * Both this when and the one in onCreateViewHolder must list the same ids. Example with Polish
     * on, one reduced item, size info enabled, prices not hidden and five items: 0 is the legal
     * text, 1 the info box, 2 and 3 product cards and 4 the footer. With a single item, position 0
     * becomes the legal text rather than the footer, because earlier branches win.
     */
    override fun getItemViewType(position: Int): Int {
        // Polish legal text is needed as soon as any item shows a reduced price
        val isPriceRangeVisible =
            sharedPreferences.isPolish() && items.any { it.retailPriceAmount != 0.0 && it.retailPriceAmount != it.salesPriceAmount }

        // Fixed layouts give every position the same card type, including 0 and the last.
        return if (layoutResId == R.layout.item_carousel_content ||
            layoutResId == R.layout.item_product_list_for_details ||
            layoutResId == R.layout.item_shop_products_teaser_element
        ) {
            layoutResId
        } else {
            when {
                position == 0 && isPriceRangeVisible -> R.layout.legal_text_product_adapter_pl

                // The info box takes position 0, or position 1 when the legal text already holds
                // 0. Kotlin binds && tighter than ||, so this reads as (pos 0 and flags) or (pos 1
                // and flags).
                position == 0 && sharedPreferences.isUserSizeInfoEnabled && !hidePricesWhenOutOfStock ||
                    position == 1 && isPriceRangeVisible && sharedPreferences.isUserSizeInfoEnabled && !hidePricesWhenOutOfStock ->
                    R.layout.info_box_user_size

                // The last position becomes the footer unless an earlier branch claims it, so the
                // item at that index is not shown as a product card.
                position == items.size - 1 -> R.layout.legal_text_footer

                else -> R.layout.item_product_list
            }
        }
    }

    override fun bindItem(holder: GenericViewHolder<Product>, product: Product, position: Int) {
        holder.bind(position, product)
    }

    /**
     * A non-empty payload list triggers a partial refresh through the holder's update with the
     * current item. An empty list falls back to the full bind path.
     */
    override fun onBindViewHolder(holder: GenericViewHolder<Product>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            holder.update(getItem(position), position, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * viewType is the layout id from getItemViewType. Each branch inflates that layout without
     * attaching it to parent, as RecyclerView expects, and unknown ids get a FallbackViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<Product> {
        return when (viewType) {
            R.layout.item_carousel_content -> {
                val binding = ItemCarouselContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CarouselProductViewHolder(binding)
            }

            R.layout.info_box_user_size -> {
                val binding = InfoBoxUserSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InfoBoxViewHolder(binding)
            }

            R.layout.item_product_list -> {
                val binding = ItemProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductViewHolder(binding)
            }

            R.layout.item_product_list_for_details -> {
                val binding = ItemProductListForDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductDetailsViewHolder(binding)
            }

            R.layout.item_shop_products_teaser_element -> {
                val binding =
                    ItemShopProductsTeaserElementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Only the root ConstraintLayout is handed over; the holder looks up its child
                // views by id.
                ShopProductsTeaserViewHolder(binding.root)
            }

            R.layout.legal_text_product_adapter_pl -> {
                val binding = LegalTextProductAdapterPlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LegalTextProductViewHolder(binding)
            }

            R.layout.legal_text_footer -> {
                val binding = LegalTextFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LegalTextFooterViewHolder(binding)
            }

            else -> FallbackViewHolder(parent)
        }
    }

    /**
     * Renders the product card with Compose inside the binding's secondCompose view. It keeps
     * zoom-dialog and hover state that the callbacks below read and write.
     */
    inner class ProductViewHolder(private val binding: ItemProductListBinding) :
        GenericViewHolder<Product>(binding.root) {
        override fun bind(position: Int, itemData: Product) {
            binding.secondCompose.setContent {
                var showZoomDialog by remember { mutableStateOf(ShowZoomDialogState()) }
                var buttonRectangle by remember { mutableStateOf(RectF()) }
                var isZoomDialogButtonHovered by remember { mutableStateOf(false) }

                // The zoom dialog is drawn only while the state asks for it. onPlaced records
                // where its button sits, and the button takes the main color while it is hovered.
                if (showZoomDialog.showDialog) {
                    ZoomedImageDialog(
                        image = showZoomDialog.image,
                        color = if (isZoomDialogButtonHovered) {
                            colorResource(R.color.main)
                        } else {
                            colorResource(R.color.black_434343)
                        },
                        appBarHeight = 0,
                        onPlaced = { rectangle -> buttonRectangle = rectangle },
                    )
                }

                Row(modifier = Modifier.padding(5.dp)) {
                    // Opens or closes the zoom dialog for an image and returns the last button
                    // rectangle recorded by onPlaced. That rectangle is still empty before the
                    // dialog has been placed.
                    val changeZoomDialogVisibility = { show: Boolean, image: String ->
                        showZoomDialog = ShowZoomDialogState(show, image)
                        buttonRectangle
                    }
                    val updateIsHovered = { isHovered: Boolean ->
                        isZoomDialogButtonHovered = isHovered
                    }
                    // Uses the holder's bindingAdapterPosition at drag end, not at bind time, so
                    // it reflects moves since binding. It can be RecyclerView.NO_POSITION once the
                    // row has been removed.
                    val onDragEnd = { productId: String ->
                        // releasing the drag over the zoom button opens the product
                        if (isZoomDialogButtonHovered) {
                            productActionListener?.onProductAction(this@ProductViewHolder.bindingAdapterPosition, productId)
                        }
                    }

                    // With variant prices, the sales price comes from the selected variant, else
                    // the product's own nullable price, else minSalesPrice. The copy clears min
                    // and max so no range is passed on; without variant prices the product goes in
                    // unchanged.
                    val priceState = if (useVariantPrices) {
                        val salesPrice = itemData.selectedVariant?.salesPriceNullable
                            ?: itemData.salesPriceNullable
                            ?: itemData.minSalesPrice
                        getPriceUseCase.createPriceState(
                            itemData.copy(
                                _salesPrice = salesPrice,
                                _minSalesPrice = null,
                                _maxSalesPrice = null,
                            ),
                            true,
                        )
                    } else {
                        getPriceUseCase.createPriceState(itemData, true)
                    }

                    // Low stock is flagged at five or fewer available units, e.g. 5 gives true and
                    // 6 gives false. The favourite flag is copied into fresh Compose state at bind
                    // time.
                    val campaignProduct = DisplayableCampaignProduct(
                        itemData.id,
                        itemData.mediumImageUrl,
                        priceState,
                        itemData.totalStockAvailable <= 5L,
                        itemData.isProductOutOfTotalStock,
                        itemData.isProductOutOfAvailableStock,
                        itemData.isSecondHand ?: false,
                        mutableStateOf(itemData.isFavourite),
                        null,
                        null,
                        null,
                        itemData,
                    )

                    ProductItem(
                        campaignProduct,
                        {
                            productActionListener?.onProductAction(this@ProductViewHolder.bindingAdapterPosition, itemData.id)
                        },
                        {
                            // Nothing happens without a listener. For logged-out users the
                            // favourite flag is flipped locally before the listener is told; for
                            // logged-in users it is not changed here.
                            if (productActionListener != null) {
                                if (!sharedPreferences.isLoggedIn()) {
                                    itemData.isFavourite = !itemData.isFavourite
                                }
                                productActionListener?.onProductAdded(itemData)
                            }
                        },
                        {
                            // Removal is reported without the listener check used for adding; the
                            // safe call just skips it when no listener is set.
                            productActionListener?.onProductRemoved(itemData)
                        },
                        sharedPreferences.isPolish(),
                        changeZoomDialogVisibility,
                        updateIsHovered,
                        { onDragEnd(itemData.id) },
                        false,
                        useVariantPrices,
                        firebaseRemoteConfigUtil.isPriceInfoEnabled(),
                        languageResourcesProvider.language.name,
                        firebaseRemoteConfigUtil.remoteConfig.getBoolean("and_isPriceHitEnabled"),
                    )
                }
            }
        }
    }

    inner class LegalTextProductViewHolder(private val binding: LegalTextProductAdapterPlBinding) :
        GenericViewHolder<Product>(binding.root) {
        override fun bind(position: Int, itemData: Product) {
            binding.container.setContent { }
        }
    }

    inner class InfoBoxViewHolder(private val binding: InfoBoxUserSizeBinding) :
        GenericViewHolder<Product>(binding.root) {
        override fun bind(position: Int, itemData: Product) {
            binding.container.setContent { }
        }
    }

    /**
     * Footer row. The product at the last position is ignored, and the adapter's four legal-link
     * callbacks are passed into LegalContentComponent.
     */
    inner class LegalTextFooterViewHolder(private val binding: LegalTextFooterBinding) :
        GenericViewHolder<Product>(binding.root) {
        override fun bind(position: Int, itemData: Product) {
            binding.rootGroup.setContent {
                LegalContentComponent(
                    false,
                    true,
                    agbClicked,
                    imprintClicked,
                    privacyPoliceClicked,
                    privacySettingsClicked,
                )
            }
        }
    }

    /**
     * Shared bind sequence for the View-based cards: click listeners first, then the item is
     * stored and the photo is loaded with Coil. Subclasses then fill the brand and details.
     */
    abstract inner class AbstractProductViewHolder(
        abstractView: ViewGroup,
    ) : GenericViewHolder<Product>(abstractView) {

        val abstractView: View = abstractView
        /**
         * Most recently bound item; an empty Product() until the first bind.
         */
        var product: Product = Product()

        override fun bind(position: Int, itemData: Product) {
            bindClickListeners()
            product = itemData
            // Looked up by id on every bind and null-safe, so layouts without
            // imageViewProductPhoto skip the photo.
            val imageView = abstractView.findViewById<ImageView>(R.id.imageViewProductPhoto)
            imageView?.load(itemData.mediumImageUrl)
            bindMoreInfo(itemData)
            bindDetails(itemData)
        }

        abstract fun bindMoreInfo(product: Product)
        abstract fun bindDetails(product: Product)
        abstract fun bindClickListeners()
    }

    abstract inner class CardProductViewHolder(
        val cardView: CardView,
    ) : AbstractProductViewHolder(cardView) {
        /**
         * Blanks the brand when its name contains "Unbekannt". A null brand makes contains return
         * null, which is not true, so the text is set to null.
         */
        override fun bindMoreInfo(product: Product) {
            cardView.findViewById<TextView>(R.id.textViewBrand)?.apply {
                text = if (product.productBrandName?.contains("Unbekannt") != true) {
                    product.productBrandName
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Card used on product detail pages. Its heart icon is always visible and is the only part
     * that update refreshes.
     */
    inner class ProductDetailsViewHolder(
        private val binding: ItemProductListForDetailsBinding,
    ) : CardProductViewHolder(binding.root) {

        override fun bindDetails(product: Product) {
            // lineCount reflects the brand view's last layout pass; when the brand spans two
            // lines, the description is cut to one line.
            if (binding.textViewBrand.lineCount == 2) {
                binding.textViewShortDescription.maxLines = 1
            }
            // isSecondHand must be non-null here, or !! throws. Second-hand items get a "[variant]
            // " prefix from the first variant, e.g. variant M and name Shirt give "[M] Shirt".
            val isSecondHand = product.isSecondHand!!
            var productName = ""
            if (isSecondHand) {
                if (product.variants.isNotEmpty()) {
                    if (product.variants[0].name.isNotEmpty()) {
                        productName = "[${product.variants[0].name}] "
                    }
                }
                binding.textViewSalesPrice.setTextColor(Color.BLACK)
            } else {
                // The color is resolved through the view's resources; if those were null the color
                // would be 0, which is fully transparent.
                binding.textViewSalesPrice.setTextColor(
                    binding.textViewSalesPrice.resources?.getColor(R.color.main) ?: 0
                )
            }

            binding.imageViewHeart.setOnClickListener(ProductFavouriteClickListener(this, product, 1))
            binding.textViewShortDescription.text = "$productName${product.name}"

            // The sales price is set first so bindPriceRange can overwrite it with the minimum
            // price for ranged products. Reversing the order would lose the range text.
            binding.textViewSalesPrice.text = priceFormatter.formatPrice(
                product.salesPriceAmount,
                product.salesPriceCurrency.orEmpty(),
            )

            binding.textViewRetailPrice.text = priceFormatter.formatStrikethroughPrice(
                product.retailPriceAmount,
                product.retailPriceCurrency.orEmpty(),
                true,
            )

            bindPriceRange(binding.textViewSalesPrice, product)

            // The label needs both a non-zero drawable id and the top-price flag.
            if (product.topPriceLabelId != 0 && product.isTopPrice) {
                binding.topPriceLabel.visibility = View.VISIBLE
                binding.topPriceLabel.setImageResource(product.topPriceLabelId)
            } else {
                binding.topPriceLabel.visibility = View.GONE
            }

            // The else branch restores visibility, which matters because holders are recycled from
            // out-of-stock items.
            if (product.isProductOutOfAvailableStock) {
                with(binding) {
                    textViewRetailPrice.isVisible = !hidePricesWhenOutOfStock
                    textViewSalesPrice.isVisible = !hidePricesWhenOutOfStock
                }
            } else {
                with(binding) {
                    textViewRetailPrice.isVisible = true
                    textViewSalesPrice.isVisible = true
                }
            }

            // Runs after the stock check and overrides it. INVISIBLE keeps the retail price's
            // space so the row does not shift.
            if (product.isSecondHand == true || product.retailPriceAmount == 0.0 || product.discountPercentage == 0) {
                binding.textViewRetailPrice.visibility = View.INVISIBLE
            }

            // show the second hand label only for second hand products
            binding.secondHandTextView.visibility = if (product.isSecondHand == true) View.VISIBLE else View.GONE

            // show heart favo icon for product details page
            binding.imageViewHeart.visibility = View.VISIBLE
            val favoIconRes =
                if (product.isFavourite) R.drawable.ic_heart_selected_light else R.drawable.ic_heart_undelected_light
            binding.imageViewHeart.setImageResource(favoIconRes)

            // The badge needs all of these: not second-hand, retail price non-zero, discount
            // non-zero, and either prices are not hidden or some stock remains. Example: with
            // hiding on and both stock counts at 0, the badge is hidden even for a 30% discount.
            if (product.isSecondHand != true && product.retailPriceAmount != 0.0 && product.discountPercentage != 0 &&
                (!hidePricesWhenOutOfStock || product.totalStock != 0L || product.totalStockAvailable != 0L)
            ) {
                binding.textViewDiscount.visibility = View.VISIBLE
                binding.textViewDiscount.text = priceFormatter.formatDiscount(product.calculatedDiscount)
            } else {
                binding.textViewDiscount.visibility = View.INVISIBLE
            }
        }

        override fun bindClickListeners() {
            binding.root.setOnClickListener(ProductDetailsClickListener(this@ProductsAdapter, this))
        }

        /**
         * Partial refresh for payload binds: only the heart icon is redrawn from the new item, and
         * the payload contents are not inspected.
         */
        override fun update(item: Product, position: Int, payloads: List<Any>) {
            val itemData = item
            // show heart favo icon for product details page
            binding.imageViewHeart.visibility = View.VISIBLE
            val favoIconRes =
                if (itemData.isFavourite) R.drawable.ic_heart_selected_light else R.drawable.ic_heart_undelected_light
            binding.imageViewHeart.setImageResource(favoIconRes)
        }
    }

    /**
     * Carousel card that shows either a product or, when viewMore is set, a view-more tile.
     */
    inner class CarouselProductViewHolder(private val carouselBinding: ItemCarouselContentBinding) :
        AbstractProductViewHolder(carouselBinding.root) {

        override fun bindDetails(product: Product) {
            // An empty or null viewMore means a regular product card.
            if (TextUtils.isEmpty(product.viewMore)) {
                carouselBinding.viewMoreContainer.visibility = View.GONE
                if (carouselBinding.textViewBrand.lineCount == 2) {
                    carouselBinding.textViewShortDescription.maxLines = 1
                }
                val isSecondHand = product.isSecondHand!!
                var productName = ""
                if (isSecondHand) {
                    if (product.variants.isNotEmpty()) {
                        if (product.variants[0].name.isNotEmpty()) {
                            productName = "[${product.variants[0].name}] "
                        }
                    }
                    carouselBinding.textViewSalesPrice.setTextColor(Color.BLACK)
                } else {
                    // Prices of items that are not second-hand use the main color only for a
                    // positive discount: 10 gives main, 0 gives dark gray.
                    val detailColor = if (product.discountPercentage > 0) R.color.main else R.color.black_333333
                    carouselBinding.textViewSalesPrice.setTextColor(
                        carouselBinding.textViewSalesPrice.resources?.getColor(detailColor) ?: 0
                    )
                }
                carouselBinding.textViewShortDescription.text = "$productName${product.name}"

                carouselBinding.textViewSalesPrice.text = priceFormatter.formatPrice(
                    product.salesPriceAmount,
                    product.salesPriceCurrency.orEmpty(),
                )
                carouselBinding.textViewRetailPrice.text = priceFormatter.formatStrikethroughPrice(
                    product.retailPriceAmount,
                    product.retailPriceCurrency.orEmpty(),
                    true,
                )

                bindPriceRange(carouselBinding.textViewSalesPrice, product)

                // There are three stock states. Out of available stock shows its overlay and may
                // hide prices. Out of total stock shows a separate overlay. Only the in-stock
                // branch resets every overlay and fills the scarcity label.
                if (product.isProductOutOfAvailableStock) {
                    carouselBinding.textViewOutOfStockNew.visibility = View.VISIBLE
                    carouselBinding.viewOverlayNew.visibility = View.VISIBLE
                    carouselBinding.textViewRetailPrice.isVisible = !hidePricesWhenOutOfStock
                    carouselBinding.textViewSalesPrice.isVisible = !hidePricesWhenOutOfStock
                } else if (product.isProductOutOfTotalStock) {
                    carouselBinding.textViewOutOfTotalStockNew.visibility = View.VISIBLE
                    carouselBinding.viewOverlayOutOfStockNew.visibility = View.VISIBLE
                } else {
                    carouselBinding.textViewOutOfStockNew.visibility = View.GONE
                    carouselBinding.viewOverlayNew.visibility = View.GONE
                    carouselBinding.textViewOutOfTotalStockNew.visibility = View.GONE
                    carouselBinding.viewOverlayOutOfStockNew.visibility = View.GONE
                    carouselBinding.textViewRetailPrice.visibility = View.VISIBLE
                    carouselBinding.textViewSalesPrice.visibility = View.VISIBLE
                    carouselBinding.textViewScarcityLabel.visibility = View.VISIBLE

                    carouselBinding.textViewScarcityLabel.text = textFormatter.format(
                        context,
                        product.totalStockAvailable,
                    )
                }

                if (product.isSecondHand == true || product.retailPriceAmount == 0.0 || product.discountPercentage == 0) {
                    carouselBinding.textViewRetailPrice.visibility = View.INVISIBLE
                }

                if (product.isSecondHand != true && product.retailPriceAmount != 0.0 && product.discountPercentage != 0 &&
                    (!hidePricesWhenOutOfStock || product.totalStock != 0L || product.totalStockAvailable != 0L)
                ) {
                    carouselBinding.textViewDiscount.visibility = View.VISIBLE
                    carouselBinding.textViewDiscount.text = priceFormatter.formatDiscount(product.calculatedDiscount)
                } else {
                    carouselBinding.textViewDiscount.visibility = View.INVISIBLE
                }
            } else {
                // For the view-more tile the root is made clickable and bindClickListeners runs
                // again. The call at the start of bind skips the listener while the root is not
                // yet clickable.
                carouselBinding.viewMoreContainer.visibility = View.VISIBLE
                carouselBinding.root.isClickable = true
                bindClickListeners()
            }
        }

        /**
         * Attaches the card listener only when the root is clickable.
         */
        override fun bindClickListeners() {
            if (carouselBinding.root.isClickable) {
                carouselBinding.root.setOnClickListener(
                    ProductCardClickListener(1, this@ProductsAdapter, this)
                )
            }
        }

        override fun bindMoreInfo(product: Product) {
            // The brand name is also used as the view's transition name.
            ViewCompat.setTransitionName(carouselBinding.textViewBrand, product.productBrandName)
            carouselBinding.textViewBrand.text = product.productBrandName
        }
    }

    /**
     * Teaser tile. Child views are looked up once at construction and may be null, in which case
     * their updates are skipped.
     */
    inner class ShopProductsTeaserViewHolder(val rootView: ConstraintLayout) :
        AbstractProductViewHolder(rootView) {

        val discountView: TextView? = rootView.findViewById(R.id.discount)
        val priceView: ComposeView? = rootView.findViewById(R.id.composeViewPrice)
        val titleView: TextView? = rootView.findViewById(R.id.title)
        val brandView: TextView? = rootView.findViewById(R.id.brand)

        override fun bindDetails(product: Product) {
        }

        override fun bindClickListeners() {
            rootView.setOnClickListener(ProductTeaserClickListener(1, this@ProductsAdapter, this))
        }

        override fun bindMoreInfo(product: Product) {
            // The badge shows for any non-zero calculatedDiscount, including negative values.
            if (product.calculatedDiscount != 0) {
                discountView?.visibility = View.VISIBLE
                discountView?.text = priceFormatter.formatDiscount(product.calculatedDiscount)
            } else {
                discountView?.visibility = View.GONE
            }

            // Built once per bind, outside the composition, and captured by the Compose content
            // below.
            val priceState = getPriceUseCase.createPriceState(product, true)

            priceView?.setContent {
                Column {
                    // Polish shows the old price small, dark and left-aligned; other languages
                    // show it gray and centered. Both only do so for discounted prices. The bold
                    // 14sp sales price always shows, in the main color when discounted.
                    if (sharedPreferences.isPolish()) {
                        if (priceState is PriceState.DiscountedPriceState) {
                            Text(
                                text = priceState.retailPrice,
                                textAlign = TextAlign.Start,
                                style = AppTypography.typography.caption.copy(
                                    color = colorResource(R.color.black_333333),
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Normal,
                                ),
                            )
                        }
                    } else if (priceState is PriceState.DiscountedPriceState) {
                        Text(
                            text = priceState.retailPrice,
                            textAlign = TextAlign.Center,
                            style = AppTypography.typography.caption.copy(
                                color = colorResource(R.color.gray_999999),
                                fontWeight = FontWeight.Normal,
                            ),
                        )
                    }
                    Text(
                        text = priceState.salesPrice,
                        textAlign = TextAlign.End,
                        style = AppTypography.typography.body1.copy(
                            color = if (priceState is PriceState.DiscountedPriceState) {
                                colorResource(R.color.main)
                            } else {
                                colorResource(R.color.black_434343)
                            },
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
            }

            titleView?.text = product.name
            brandView?.text = product.productBrandName
        }
    }

    /**
     * Overwrites the sales price text with a string built from minSalesPrice when the min and max
     * amounts differ, e.g. 9.99 and 19.99. Equal amounts keep the text set before, so callers must
     * call this after setting the sales price.
     */
    private fun bindPriceRange(
        priceRangeTextView: TextView,
        product: Product,
    ) {
        if (product.minSalesPrice.amount != product.maxSalesPrice.amount) {
            priceRangeTextView.text = priceFormatter.buildSalesPrice(
                product.minSalesPrice.amount,
                product.minSalesPrice.currency,
            )
        }
    }
}
