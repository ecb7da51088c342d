/*
 * Turns the start page's entries into RecyclerView rows. getItemViewType reads each entry's
 * ElementItem wrapper and the element's type string to pick a layout id. onCreateViewHolder
 * inflates that layout and builds the matching holder, and bindItem unwraps the entry and passes
 * its value to that holder's bind. The carousel, products teaser and navbar holders each own a
 * nested adapter and pass clicks up through clickListener, which is the presenter given to the
 * constructor. The layout resource id also serves as the view type, so a type string that is not
 * known becomes 0 and falls to the single-product branch.
 */
package de.alrolia.shop.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseProductsAdapter
import coil.load
import com.facebook.drawee.view.SimpleDraweeView
import com.viewpagerindicator.CirclePageIndicator
import app.ui.binding.CardItemBinding
import app.ui.binding.CarouselBinding
import app.ui.binding.HeadlineBinding
import app.ui.binding.LinearTextBinding
import app.ui.binding.ProductItemBinding
import app.ui.binding.ProductTextBinding
import app.ui.binding.ProductsCarouselBinding
import app.ui.binding.ProductsTeaserBinding
import app.ui.binding.TeasersBinding
import app.ui.binding.*
import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.model.database.model.BannerDataModel
import de.alrolia.shop.model.database.model.ElementModel
import de.alrolia.shop.model.database.model.HeadlineDataModel
import de.alrolia.shop.model.database.model.NavbarDataModel
import de.alrolia.shop.model.database.model.ProductsCarouselDataModel
import de.alrolia.shop.model.database.model.ProductsTeaserDataModel
import de.alrolia.shop.model.database.model.SliderDataModel
import de.alrolia.shop.model.database.model.TeasersDataModel
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.startpage.Item
import de.alrolia.shop.model.response.startpage.StartPageContentData
import de.alrolia.shop.presenter.OneShopTeaserPresenter as StartPagePresenter
import de.alrolia.shop.view.adapter.SliderContentAdapter as SliderPagerAdapter
import de.alrolia.shop.use_cases.ProductPriceMapper
import de.alrolia.shop.view.adapter.layoutmanager.NotScrollableLinearLayoutManager
import de.alrolia.shop.view.utils.ScarcityLabelFormatter
import decoration.SpacingItemDecoration
import app.locale.LocalizedSettings
import utils.RemoteConfigHelper
import utils.widgets.SafeViewPager
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Most constructor arguments are not read here but are handed on to every nested ProductsAdapter.
 * preferences is also read for the Polish legal text, and presenter is kept only as clickListener.
 */
class StartPageAdapter(
    private val viewUtils: ScarcityLabelFormatter,
    private val appConfig: PriceFormatter,
    presenter: StartPagePresenter,
    private val preferences: AppPreferences,
    private val resourceProvider: RemoteConfigHelper,
    private val priceMapper: ProductPriceMapper,
    private val analyticsTracker: LocalizedSettings,
) : BaseProductsAdapter<RecyclerView.ViewHolder, Any>() {

    /**
     * Typing the presenter as ElementClickListener means it must implement that interface. Every
     * tracked click and product click from the holders below goes through this one reference.
     */
    val clickListener: ElementClickListener = presenter

    /**
     * Each adapter entry is one of these wrappers. ElementListItem groups several elements into
     * one row (headline, slider), while SingleElementItem holds one element. bindItem passes value
     * to bind through an unchecked cast, so the payload type must match the T of the holder that
     * getItemViewType chose.
     */
    sealed class ElementItem<T>(val value: T) {
        class ElementListItem(item: List<ElementModel>) : ElementItem<List<ElementModel>>(item)
        class SingleElementItem(item: ElementModel) : ElementItem<ElementModel>(item)
    }

    /**
     * Sizes the slider row from the screen width, then connects a fresh pager adapter, its page
     * listener and the page indicator to the list of slider elements.
     */
    inner class SliderViewHolder(
        private val binding: CarouselBinding
    ) : ElementViewHolder<List<ElementModel>>(binding.root) {
        override fun bind(position: Int, value: List<ElementModel>) {
            // Every element in the list must carry SliderDataModel data; the cast on the next line
            // throws for any other type before the height is chosen.
            value.let { list ->
                // The pager is taller as soon as one slider element has slides
                val firstWithSlides = list.firstOrNull { (it.data as SliderDataModel).slides.isNotEmpty() }
                val offset = if (firstWithSlides != null) 1.13f else 0.99f
                // Worked example: on a 1080 px wide screen, a list with slides gives 1080 × 1.13 =
                // 1220.4, rounded to 1220 px; without slides it gives 1080 × 0.99 = 1069.2,
                // rounded to 1069 px.
                val pagerHeight = (context.resources.displayMetrics.widthPixels * offset).roundToInt()

                with(binding) {
                    // The indicator's top margin on the next line is width × 0.7415 × 0.9,
                    // truncated by toInt. For 1080 px that is 720.738, which becomes 720 px.
                    secondaryContainer.layoutParams.height = pagerHeight
                    (viewPagerIndicator.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        (context.resources.displayMetrics.widthPixels * 0.7415f * 0.9).toInt()
                    (viewPager as SafeViewPager).apply {
                        // Both the listener and the pager adapter get the adapter position as it
                        // was at bind time.
                        // A rebound pager first drops the listener of its earlier bind.
                        clearOnPageChangeListeners()
                        addOnPageChangeListener(PagerChangeListener(this@StartPageAdapter, list, position))
                        // A new pager adapter is built on every bind, so the pager always shows
                        // the list and position from this bind and never those of an earlier one.
                        adapter = SliderPagerAdapter(clickListener, list, position)
                    }.also {
                        // The indicator is linked only after the pager has its adapter, because
                        // the indicator reads the pager's adapter when it is attached.
                        viewPagerIndicator.setViewPager(it)
                    }
                }
            }
        }
    }

    /**
     * Serves as the NavbarClickListener of its own NavbarContentAdapter, so taps on navbar entries
     * come back here and are sent on to the presenter with the row's type.
     */
    inner class NavbarViewHolder(
        private val binding: LinearTextBinding
    ) : ElementViewHolder<ElementModel>(binding.root), NavbarClickListener {
        /**
         * Created once per holder and refilled on each bind, so a recycled holder reuses the same
         * nested adapter.
         */
        private val navbarAdapter = NavbarContentAdapter(this)
        private var navbarData: NavbarDataModel? = null

        init {
            // The spacing decoration is added once in init. Adding it in bind would stack another
            // decoration, and more spacing, on every rebind.
            binding.products.addItemDecoration(
                SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.material_design_margin_double))
            )
        }

        override fun onNavbarClick(
            url: String,
            title: String,
            view: TextView,
            number: Int?,
        ) {
            // id is always empty for navbar clicks. dataset is the holder's position at click
            // time, not at bind time, and number is passed on from the navbar adapter and may be
            // null.
            clickListener.onTrackedClick(
                url = url,
                id = "",
                title = title,
                titleView = view,
                dataset = bindingAdapterPosition,
                number = number,
                type = "navbar"
            )
        }

        override fun bind(position: Int, value: ElementModel) {
            // The cast throws when the element's data is not NavbarDataModel; after it succeeds
            // navbarData is non-null.
            navbarData = value.data as NavbarDataModel
            binding.title.text = value.name

            // A missing navbar list is shown as an empty list, so the nested adapter is cleared
            // instead of keeping entries from an earlier bind.
            navbarAdapter.setItems(navbarData?.navbar?.toList().orEmpty())
            binding.products.adapter = navbarAdapter
        }
    }

    /**
     * Shows a titled, scrollable product row. The holder listens to its nested ProductsAdapter for
     * product taps and handles taps on the title itself.
     */
    inner class ProductsCarouselViewHolder(
        private val binding: ProductsCarouselBinding
    ) : ElementViewHolder<ElementModel>(binding.root),
        ProductsTitleListener,
        ProductCarouselListener {

        /**
         * item_carousel_content is the row layout the nested adapter uses for each product.
         */
        private val productsAdapter = ProductsAdapter(
            appConfig, preferences, resourceProvider, analyticsTracker, priceMapper, viewUtils, R.layout.item_carousel_content
        )

        private var carouselData: ProductsCarouselDataModel? = null

        init {
            // A title tap only reaches the presenter after bind has stored carouselData; before
            // that onCarouselTitleClick does nothing.
            binding.titleContainer.setOnClickListener { onCarouselTitleClick() }

            binding.products.apply {
                addItemDecoration(SpacingItemDecoration(
                    this@ProductsCarouselViewHolder.context.resources.getDimensionPixelSize(R.dimen.material_design_margin_double)))

                // The holder is registered as both listeners on the nested adapter, so product
                // callbacks from it land in this holder's overrides.
                productsAdapter.apply {
                    filterListener = this@ProductsCarouselViewHolder
                    headerListener = this@ProductsCarouselViewHolder
                }

                adapter = productsAdapter
            }
        }

        override fun onCarouselProductClick(product: Product, filterName: String, selectedIndex: Int) {
            // The type string matches the key getItemViewType uses for this row, and dataset is
            // the position at click time.
            clickListener.onProductClick(product, filterName, bindingAdapterPosition, selectedIndex, "productsCarousel")
        }

        override fun onCarouselTitleClick() {
            // Kotlin's uppercase() without arguments uses the root locale, while the teaser holder
            // below uses Locale.getDefault(). The title sent on a click is built the same way as
            // the one shown in bind.
            carouselData?.let { model ->
                clickListener.onTrackedClick(
                    url = model.url.orEmpty(),
                    id = "",
                    title = model.title.orEmpty().uppercase(),
                    titleView = binding.title,
                    dataset = bindingAdapterPosition,
                    type = "productsCarousel"
                )
            }
        }

        override fun bind(position: Int, value: ElementModel) {
            carouselData = value.data as ProductsCarouselDataModel
            // The carousel URL becomes the nested adapter's selected filter, or an empty string
            // when the URL is missing.
            productsAdapter.selectedFilter = carouselData?.url.orEmpty()
            binding.title.apply {
                // The transition name and the text are the same uppercased title, so a
                // shared-element transition can match the view by its title.
                ViewCompat.setTransitionName(this, carouselData?.let { it.title.orEmpty().uppercase() })
                text = carouselData?.let { it.title.orEmpty().uppercase() }
            }

            productsAdapter.setItems(carouselData?.products?.toList().orEmpty())

            // For Polish settings the legal note is shown with a leading asterisk. This bind sets
            // it only to VISIBLE and never changes it back.
            if (preferences.isPolish()) {
                binding.legalPlText.apply {
                    text = "*${this@ProductsCarouselViewHolder.context.getString(R.string.pl_retail_price_legal_text)}"
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shows a headline, an image and a fixed horizontal product strip. A tap anywhere on the row
     * opens its "view more" target.
     */
    inner class ProductsTeaserViewHolder(
        private val binding: ProductsTeaserBinding,
    ) : ElementViewHolder<ElementModel>(binding.root), ProductTeaserListener {
        /**
         * Uses its own row layout and registers the holder as sortListener, so product taps arrive
         * in onTeaserProductClick.
         */
        private val productsAdapter = ProductsAdapter(appConfig, preferences, resourceProvider, analyticsTracker, priceMapper, viewUtils, R.layout.item_shop_products_teaser_element)
        private var productsTeaserData: ProductsTeaserDataModel? = null

        init {
            productsAdapter.apply {
                sortListener = this@ProductsTeaserViewHolder
            }

            binding.products.apply {
                // The strip uses NotScrollableLinearLayoutManager with a horizontal orientation
                // instead of a standard scrolling one.
                layoutManager = NotScrollableLinearLayoutManager(RecyclerView.HORIZONTAL)
                adapter = productsAdapter
            }

            // The listener is set once in init and reads productsTeaserData when tapped, so it
            // always uses the data from the latest bind.
            binding.root.setOnClickListener {
                clickListener.onTrackedClick(
                    url = productsTeaserData?.viewMore.orEmpty(),
                    id = "",
                    title = productsTeaserData?.headline.orEmpty().uppercase(Locale.getDefault()),
                    titleView = binding.headline,
                    dataset = bindingAdapterPosition,
                    type = "productsTeaser",
                )
            }
        }

        override fun onTeaserProductClick(product: Product, filterName: String, selectedIndex: Int) {
            clickListener.onProductClick(product, filterName, bindingAdapterPosition, selectedIndex, "productsTeaser")
        }

        override fun bind(position: Int, value: ElementModel) {
            // Unlike the other holders, this is a safe cast. Data of another type leaves the row
            // with no headline, an empty image URL, an empty filter and no products, instead of
            // throwing.
            productsTeaserData = (value.data as? ProductsTeaserDataModel)
            productsAdapter.selectedFilter = productsTeaserData?.viewMore ?: ""
            binding.headline.apply {
                ViewCompat.setTransitionName(
                    this,
                    productsTeaserData?.let { it.headline.orEmpty().uppercase(Locale.getDefault()) }
                )
                text = productsTeaserData?.let { it.headline.orEmpty().uppercase(Locale.getDefault()) }
            }
            // A missing image path is passed to Coil as an empty string instead of being skipped.
            binding.image.load(productsTeaserData?.imageMobilePath.orEmpty())
            productsAdapter.setItems(productsTeaserData?.products?.toList().orEmpty())
            // Same Polish legal note handling as the carousel row: it is shown with an asterisk
            // and only ever set to VISIBLE here.
            if (preferences.isPolish()) {
                binding.legalPlText.apply {
                    text = "*${this@ProductsTeaserViewHolder.context.getString(R.string.pl_retail_price_legal_text)}"
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Takes a list of elements but shows only the first one; an empty list leaves the views as
     * they were.
     */
    inner class HeadlineViewHolder(
        private val binding: HeadlineBinding
    ) : ElementViewHolder<List<ElementModel>>(binding.root) {
        override fun bind(position: Int, value: List<ElementModel>) {
            value.firstOrNull()?.let {
                with(binding) {
                    // The first element must carry HeadlineDataModel data, or the cast throws. A
                    // missing headline or description is shown as empty text.
                    title.text = (it.data as HeadlineDataModel).headline.orEmpty()
                    description.text = (it.data as HeadlineDataModel).description.orEmpty()
                }
            }
        }
    }

    /**
     * Shows up to four teaser cards in fixed slots. The card views and their children are looked
     * up once and kept in arrays indexed by slot.
     */
    inner class TeasersViewHolder(
        private val binding: TeasersBinding
    ) : ElementViewHolder<ElementModel>(binding.root) {
        /**
         * Each array has TEASERS_COUNT slots. Entries are nullable because a card or child view
         * may not be found by id.
         */
        private val cardViews = arrayOfNulls<CardView>(TEASERS_COUNT)
        private val imageViews = arrayOfNulls<SimpleDraweeView>(TEASERS_COUNT)
        internal val titleViews = arrayOfNulls<TextView>(TEASERS_COUNT)
        private val subtitleViews = arrayOfNulls<TextView>(TEASERS_COUNT)
        private val moreViews = arrayOfNulls<TextView>(TEASERS_COUNT)

        init {
            // For each slot index, the card is fetched from the binding and its image, title,
            // subtitle and "more" views are found inside it by id.
            for (i in 0 until TEASERS_COUNT) {
                cardViews[i] = getTeaserCard(binding, i)
                imageViews[i] = cardViews[i]?.findViewById(R.id.image)
                titleViews[i] = cardViews[i]?.findViewById(R.id.title)
                subtitleViews[i] = cardViews[i]?.findViewById(R.id.subtitle)
                moreViews[i] = cardViews[i]?.findViewById(R.id.more)
            }
        }

        override fun bind(position: Int, value: ElementModel) {
            // The data must be TeasersDataModel or the cast throws. When teasers is null nothing
            // is bound.
            val teasers = (value.data as TeasersDataModel).teasers

            // Only the first four teasers are shown; any further entries are dropped. Slot i shows
            // teaser i.
            teasers?.take(TEASERS_COUNT)?.forEachIndexed { i, res ->
                imageViews[i]?.setImageURI(res.imageMobilePath.orEmpty())

                titleViews[i]?.apply {
                    ViewCompat.setTransitionName(this, res.headline.orEmpty())
                    text = res.headline.orEmpty()
                }

                subtitleViews[i]?.text = res.title.orEmpty()
                moreViews[i]?.text = res.description.orEmpty()

                // The click listener is set again on each bind and captures this bind's position
                // as dataset, unlike the other holders, which read the position at click time.
                // number is the slot index, and the tracked title is res.title while the shown
                // title is res.headline.
                cardViews[i]?.setOnClickListener {
                    titleViews[i]?.let { titleView ->
                        clickListener.onTrackedClick(
                            url = res.url.orEmpty(),
                            id = "",
                            title = res.title.orEmpty(),
                            titleView = titleView,
                            number = i,
                            type = "teasers",
                            dataset = position
                        )
                    }
                }
            }
        }

        /**
         * Indices 0 to 2 map to the first three cards and any other index maps to card4. init only
         * asks for 0 to 3.
         */
        private fun getTeaserCard(binding: TeasersBinding, index: Int): CardView? {
            return when (index) {
                0 -> binding.card1
                1 -> binding.card2
                2 -> binding.card3

                else -> binding.card4
            }
        }
    }

    /**
     * Shows a colored banner with a title, subtitle, badge and an optional discount. The holder is
     * also the click listener for the whole row.
     */
    inner class BannerViewHolder(
        private val binding: ProductTextBinding
    ) : ElementViewHolder<ElementModel>(binding.root), View.OnClickListener {
        private var bannerData: BannerDataModel? = null

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Does nothing until bind has stored bannerData. Only this click passes extra on to the
         * presenter.
         */
        override fun onClick(v: View) {
            bannerData?.let { data ->
                clickListener.onTrackedClick(
                    url = data.url.orEmpty(),
                    id = "",
                    title = data.title.orEmpty(),
                    titleView = binding.brand,
                    dataset = bindingAdapterPosition,
                    type = "banner",
                    extra = data.extra.orEmpty()
                )
            }
        }

        override fun bind(position: Int, value: ElementModel) {
            // The cast throws when the element's data is not BannerDataModel.
            bannerData = value.data as BannerDataModel

            binding.image.load(bannerData?.imageUrl.orEmpty())

            // Color.parseColor throws IllegalArgumentException for text it cannot parse, and the
            // catch turns that into gray. A null color becomes " ", which cannot be parsed, so a
            // banner without a color is gray.
            binding.root.setBackgroundColor(
                try {
                    Color.parseColor(bannerData?.color ?: " ")
                } catch (ex: IllegalArgumentException) {
                    Color.GRAY
                }
            )
            binding.brand.apply {
                text = bannerData?.title.orEmpty()
                ViewCompat.setTransitionName(this, bannerData?.title.orEmpty())
            }
            binding.description.text = bannerData?.subtitle.orEmpty()
            binding.discover.text = bannerData?.badge.orEmpty()

            // The discount views are shown only for a non-empty discount string and hidden
            // otherwise, so a recycled holder does not keep an old discount. For example, "15" is
            // turned into the integer 15 and formatted with R.string.discount.
            val discountValue = bannerData?.discount ?: ""
            if (discountValue.isNotEmpty()) {
                binding.discountLabel.visibility = View.VISIBLE
                binding.discountValue.visibility = View.VISIBLE
                binding.discountValue.text = context.getString(
                    R.string.discount,
                    (bannerData?.discount ?: "0").toInt()
                )
            } else {
                binding.discountLabel.visibility = View.GONE
                binding.discountValue.visibility = View.GONE
            }
        }
    }

    /**
     * Shows one item's headline, image and description. Its root view must be a CardView, since
     * the constructor and init both cast it.
     */
    inner class SingleProductViewHolder(
        private val binding: ProductItemBinding
    ) : ElementViewHolder<Item>(binding.root as CardView), View.OnClickListener {
        init {
            (binding.root as CardView).setOnClickListener(this)
        }

        private var item: Item? = null

        /**
         * dataset and number are always 0 for this row. The tracked title is data.title, while the
         * shown text is headline.
         */
        override fun onClick(v: View) {
            item?.let {
                val data: StartPageContentData? = it.data
                clickListener.onTrackedClick(
                    url = data?.url.orEmpty(),
                    id = it.id,
                    title = it.data.title,
                    titleView = binding.title,
                    dataset = 0,
                    number = 0,
                    type = "singleProduct",
                )
            }
        }

        /**
         * The item is stored so that later clicks report the item from the latest bind.
         */
        override fun bind(position: Int, value: Item) {
            item = value
            with(binding) {
                title.text = value.data.headline
                draweeView.setImageURI(value.data.imageMobilePath)
                descriptionView.text = value.data.description
            }
        }
    }

    /**
     * Like the single-product row, this holder stores its item on bind and sends it to the
     * presenter on click with dataset and number set to 0, tagged "campaigns".
     */
    inner class CampaignViewHolder(
        private val binding: CardItemBinding
    ) : ElementViewHolder<Item>(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        private var item: Item? = null

        override fun onClick(v: View) {
            item?.let {
                val data: StartPageContentData? = it.data
                clickListener.onTrackedClick(
                    url = data?.url.orEmpty(),
                    id = it.id,
                    title = it.data.title,
                    titleView = binding.headline,
                    dataset = 0,
                    number = 0,
                    type = "campaigns",
                )
            }
        }

        /**
         * The headline's transition name equals its text, and the subheadline shows data.title.
         */
        override fun bind(position: Int, value: Item) {
            item = value
            with(binding) {
                image.load(value.data.imageMobilePath)
                ViewCompat.setTransitionName(headline, value.data.headline)
                headline.text = value.data.headline
                subHeadline.text = value.data.title
            }
        }
    }

    /**
     * The returned value is a layout resource id, which onCreateViewHolder matches directly. For a
     * list entry only the first element's type counts, so first() throws NoSuchElementException
     * when the list is empty. Example: a list whose first element has type "slider" gives
     * R.layout.item_slider_container, and an unknown type gives ZERO.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position] as ElementItem<*>) {
            is ElementItem.ElementListItem -> {
                when (item.value.first().type) {
                    "headline" -> R.layout.item_headline
                    "slider" -> R.layout.item_slider_container
                    else -> ZERO
                }
            }
            is ElementItem.SingleElementItem -> {
                when (item.value.type) {
                    "teasers" -> R.layout.item_shop_teaser
                    "productsTeaser" -> R.layout.item_shop_products_teaser
                    "productsCarousel" -> R.layout.item_carousel_container
                    "banner" -> R.layout.item_shop_banner
                    "navbar" -> R.layout.item_navbar_container
                    "singleProduct" -> R.layout.item_single_product
                    "campaigns" -> R.layout.item_campaign_b
                    else -> ZERO
                }
            }
        }
    }

    // Each layout is inflated and its required child views are looked up; a missing view fails with its resource name
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every id returned by getItemViewType has a branch here; ZERO and any other value go to
        // the final else branch, which builds a SingleProductViewHolder.
        return when (viewType) {
            R.layout.item_slider_container -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_slider_container, parent, false)
                val root = view as ConstraintLayout
                val viewPager = ViewBindings.findChildViewById<SafeViewPager>(view, R.id.viewPager)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager))
                val viewPagerIndicator = ViewBindings.findChildViewById<CirclePageIndicator>(view, R.id.viewPagerIndicator)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewPagerIndicator))
                SliderViewHolder(CarouselBinding(root, root, viewPager, viewPagerIndicator))
            }
            R.layout.item_navbar_container -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_navbar_container, parent, false)
                val root = view as LinearLayout
                val products = ViewBindings.findChildViewById<RecyclerView>(view, R.id.products)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.products))
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
                NavbarViewHolder(LinearTextBinding(root, products, title, 0))
            }
            R.layout.item_shop_products_teaser -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_products_teaser, parent, false)
                val headline = ViewBindings.findChildViewById<TextView>(view, R.id.headline)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.headline))
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
                val legalPlText = ViewBindings.findChildViewById<TextView>(view, R.id.legalPlText)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.legalPlText))
                val products = ViewBindings.findChildViewById<RecyclerView>(view, R.id.products)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.products))
                val root = view as ConstraintLayout
                // The Space view is only checked for existence; the result is not kept or passed
                // to the binding.
                ViewBindings.findChildViewById<Space>(view, R.id.space)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.space))
                ProductsTeaserViewHolder(ProductsTeaserBinding(root, headline, image, legalPlText, products))
            }
            R.layout.item_shop_teaser -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_teaser, parent, false)
                val card1 = ViewBindings.findChildViewById<CardView>(view, R.id.card1)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card1))
                val card2 = ViewBindings.findChildViewById<CardView>(view, R.id.card2)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card2))
                val card3 = ViewBindings.findChildViewById<CardView>(view, R.id.card3)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card3))
                val card4 = ViewBindings.findChildViewById<CardView>(view, R.id.card4)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card4))
                // Both guidelines are only checked for existence. TeasersBinding receives just the
                // root and the four cards.
                ViewBindings.findChildViewById<Guideline>(view, R.id.horizontal_middle_guideline)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.horizontal_middle_guideline))
                val root = view as ConstraintLayout
                ViewBindings.findChildViewById<Guideline>(view, R.id.vertical_middle_guideline)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vertical_middle_guideline))
                TeasersViewHolder(TeasersBinding(root, card1, card2, card3, card4))
            }
            R.layout.item_shop_banner -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_banner, parent, false)
                val root = view as ConstraintLayout
                val brand = ViewBindings.findChildViewById<TextView>(view, R.id.brand)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.brand))
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
                val discountLabel = ViewBindings.findChildViewById<TextView>(view, R.id.discountLabel)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.discountLabel))
                val discountValue = ViewBindings.findChildViewById<TextView>(view, R.id.discountValue)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.discountValue))
                val discover = ViewBindings.findChildViewById<TextView>(view, R.id.discover)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.discover))
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
                BannerViewHolder(ProductTextBinding(root, brand, description, discountLabel, discountValue, discover, image))
            }
            R.layout.item_headline -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_headline, parent, false)
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
                val root = view as ConstraintLayout
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
                HeadlineViewHolder(HeadlineBinding(root, description, title))
            }
            // This branch and the final else branch build the same holder the same way.
            R.layout.item_single_product -> SingleProductViewHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            R.layout.item_campaign_b -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_campaign_b, parent, false)
                val root = view as CardView
                val headline = ViewBindings.findChildViewById<TextView>(view, R.id.headline)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.headline))
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
                val subHeadline = ViewBindings.findChildViewById<TextView>(view, R.id.subHeadline)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subHeadline))
                // The CardView root is passed twice to CardItemBinding.
                CampaignViewHolder(CardItemBinding(root, root, headline, image, subHeadline))
            }
            R.layout.item_carousel_container -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_carousel_container, parent, false)
                val root = view as LinearLayout
                val legalPlText = ViewBindings.findChildViewById<TextView>(view, R.id.legalPlText)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.legalPlText))
                val products = ViewBindings.findChildViewById<RecyclerView>(view, R.id.products)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.products))
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
                val titleContainer = ViewBindings.findChildViewById<CardView>(view, R.id.titleContainer)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleContainer))
                ProductsCarouselViewHolder(ProductsCarouselBinding(root, legalPlText, products, title, titleContainer))
            }

            else -> SingleProductViewHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    /**
     * Unwraps the entry and calls bind through an unchecked cast. A null value is replaced by a
     * plain Any so that bind always receives a non-null argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindItem(holder: RecyclerView.ViewHolder, itemData: Any, position: Int) {
        (holder as ElementViewHolder<Any>).bind(
            position,
            (itemData as ElementItem<*>).value ?: Any()
        )
    }

    /**
     * Base class for every holder here. It stores the item view's context, which holders use for
     * resources, strings and screen metrics.
     */
    abstract inner class ElementViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        val context: Context = view.context
        abstract fun bind(position: Int, value: T)
    }

    /**
     * The id is the entry's hash code widened to Long, so entries with equal hash codes share an
     * id. These ids only take effect after setup has turned on stable ids.
     */
    override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()

    /**
     * RecyclerView refuses to change this setting once the adapter has registered observers, so
     * call setup before attaching the adapter to a RecyclerView.
     */
    fun setup() = setHasStableIds(true)

    /**
     * Empties the list and requests a full rebind, since no item range is given.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Gives callers the adapter's items typed as a read-only List<Any>.
     */
    fun currentItems(): List<Any> = items

    companion object {
        /**
         * Number of teaser slots, matching the four cards that getTeaserCard can return.
         */
        private const val TEASERS_COUNT = 4

        /**
         * Fallback view type for types that are not recognized; onCreateViewHolder has no branch
         * for it, so it ends in the else branch.
         */
        private const val ZERO = 0
    }

    /**
     * Implemented by the carousel holder, which uses it for taps on its title container.
     */
    interface ProductsTitleListener {
        fun onCarouselTitleClick()
    }

    /**
     * Implemented by the carousel holder; product taps from its nested adapter report the product,
     * filter name and selected index.
     */
    interface ProductCarouselListener {
        fun onCarouselProductClick(product: Product, filterName: String, selectedIndex: Int)
    }

    /**
     * Implemented by the products teaser holder, which adds the row position and the
     * "productsTeaser" type before calling the presenter.
     */
    interface ProductTeaserListener {
        fun onTeaserProductClick(product: Product, filterName: String, selectedIndex: Int)
    }

    /**
     * Implemented by the navbar holder; number may be null and is passed on unchanged.
     */
    interface NavbarClickListener {
        fun onNavbarClick(url: String, title: String, view: TextView, number: Int?)
    }

    /**
     * Implemented by the presenter given to the adapter. The holders here call onTrackedClick and
     * onProductClick.
     */
    interface ElementClickListener {
        fun onElementClick(element: ElementModel, dataset: Int, number: Int)
        fun onProductClick(product: Product, filterName: String, dataset: Int, selectedIndex: Int, type: String)
        /**
         * number and extra default to null. Among the holders here, only the banner holder passes
         * extra.
         */
        fun onTrackedClick(
            url: String, id: String, title: String,
            titleView: TextView, dataset: Int,
            number: Int? = null, type: String,
            extra: String? = null
        )
        fun onTitleClick(url: String, id: String, title: String, titleView: TextView, dataset: Int, number: Int, type: String)
    }
}
