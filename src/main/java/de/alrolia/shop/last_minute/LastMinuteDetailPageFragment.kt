/*
 * Shows a last-minute product's details and drives them from a view model, with the views bound by
 * hand from the inflated layout. onViewCreated takes the product from the navigation arguments and
 * asks the view model to load it by id. It then collects two state flows while the view is
 * resumed. The first toggles the add-to-cart button and its spinner. The second fills in details,
 * updates price and countdown on each tick, navigates on, or hides the content when the product is
 * unavailable. The binding exists only between onCreateView and onDestroyView, so every view
 * access goes through nullable calls.
 */
package de.alrolia.shop.last_minute

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import databinding.LastMinuteDetailPageBinding
import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.product_details.WashingDataAdapter as WashingsAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LastMinuteDetailPageFragment : Hilt_LastMinuteDetailPageFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so collectors or clicks that run outside
     * the view's lifetime touch nothing.
     */
    var binding: LastMinuteDetailPageBinding? = null
    /**
     * Kept so that a later ProductLoaded can unregister the previous listener before adding a new
     * one; without this, each load would stack another listener on the scroll view's tree
     * observer.
     */
    private var scrollChangedListener: DetailScrollChangedListener? = null
    val viewModel: LastMinuteDetailPageViewModel by viewModels()

    @Inject
    lateinit var priceFormatter: PriceFormatter

    /**
     * Filled from the navigation arguments; its id drives loading, its size goes into the size
     * text, and it is handed to startTimer.
     */
    var product: LastMinuteProductModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, so the fragment machinery adds the view
        // itself.
        val view = inflater.inflate(R.layout.fragment_last_minute_detail_page, container, false)

        // Every child view is required; the first missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The root must be a LinearLayout or the cast throws. The argument order must match the
        // binding constructor, because each requireChild call takes its view type from the
        // parameter it fills.
        binding = LastMinuteDetailPageBinding(
            view as LinearLayout,
            requireChild(R.id.add_to_cart_button),
            requireChild(R.id.add_to_cart_button_loading),
            requireChild(R.id.bottom_background),
            requireChild(R.id.bottom_item_text),
            requireChild(R.id.bottom_product_brand),
            requireChild(R.id.circle_indicator),
            requireChild(R.id.error_text),
            requireChild(R.id.product_brand),
            requireChild(R.id.product_description),
            requireChild(R.id.product_dimension),
            requireChild(R.id.product_dimension_text),
            requireChild(R.id.product_images_view_pager),
            requireChild(R.id.product_information_text),
            requireChild(R.id.product_ingredients),
            requireChild(R.id.product_ingredients_text),
            requireChild(R.id.product_material),
            requireChild(R.id.product_material_text),
            requireChild(R.id.product_price),
            requireChild(R.id.product_progress_bar),
            requireChild(R.id.product_size),
            requireChild(R.id.product_timer),
            requireChild(R.id.product_title),
            requireChild(R.id.product_uncut_price),
            requireChild(R.id.product_washing_text),
            requireChild(R.id.scroll_view),
            requireChild(R.id.washing_recycler)
        )
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when a dialog window exists if the fragment is shown as a dialog; with
        // no dialog both calls do nothing.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Without arguments no product is set and nothing is loaded, but the collectors below
        // still start.
        arguments?.let {
            product = LastMinuteDetailPageFragmentArgs.fromBundle(it).product
            product?.let { item ->
                val selectedItemId = item.id

                // Launched in the view model's scope on its dispatcher, so loading is not tied to
                // this view's lifetime.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.getProductById(selectedItemId)
                }
            }
        }

        // The state is set to Loading before addToCart starts, so the spinner shows at once. The
        // button stays unclickable until the collector below sees Idle.
        binding?.addToCartButton?.setOnClickListener {
            viewModel.timerState.value = AddToCartState.Loading
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.addToCart()
            }
            binding?.addToCartButton?.isClickable = false
        }

        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.timerStateFlow.collect {
                    // Any other state leaves the spinner and button as they are.
                    if (it == AddToCartState.Idle) {
                        binding?.addToCartButtonLoading?.visibility = View.GONE
                        binding?.addToCartButton?.isClickable = true
                    } else if (it == AddToCartState.Loading) {
                        binding?.addToCartButtonLoading?.visibility = View.VISIBLE
                        binding?.addToCartButton?.isClickable = false
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.productStateFlow.collect {
                    when (it) {
                        // Idle changes nothing on screen.
                        LastMinuteDetailPageUiState.Idle -> {
                        }
                        is LastMinuteDetailPageUiState.ProductLoaded -> {
                            // Shows the button and progress bar and hides any earlier error text.
                            binding?.errorText?.visibility = View.GONE
                            binding?.addToCartButton?.visibility = View.VISIBLE
                            binding?.productProgressBar?.visibility = View.VISIBLE
                            scrollChangedListener?.let { old ->
                                binding?.scrollView?.viewTreeObserver?.removeOnScrollChangedListener(old)
                            }
                            val scrollListener = DetailScrollChangedListener(this@LastMinuteDetailPageFragment)
                            scrollChangedListener = scrollListener
                            binding?.scrollView?.viewTreeObserver?.addOnScrollChangedListener(
                                scrollListener
                            )
                            // Image pages are managed by the child fragment manager; the indicator
                            // is attached only after the pager has its adapter.
                            val pagerAdapter = ProductImagesPagerAdapter(
                                this@LastMinuteDetailPageFragment.childFragmentManager,
                                it.productDetails.defaultImages
                            )
                            binding?.productImagesViewPager?.adapter = pagerAdapter
                            binding?.circleIndicator?.setViewPager(binding?.productImagesViewPager)

                            binding?.productBrand?.text = it.productDetails.brandName
                            binding?.bottomProductBrand?.text = it.productDetails.brandName
                            binding?.productTitle?.text = it.productDetails.name
                            // If the size string resource reads "Size" and the product size is
                            // "M", this gives "Size:M"; with no product it appends "null".
                            val sizeText = StringBuilder()
                                .append(this@LastMinuteDetailPageFragment.getString(R.string.size))
                                .append(":")
                                .append(product?.size)
                            // The bottom bar shows the product name on one line and the size text
                            // on the next.
                            binding?.bottomItemText?.text = StringBuilder().append(it.productDetails.name).append("\n").append(sizeText)
                            binding?.productSize?.text = sizeText

                            val details = it.productDetails.detailsInfo

                            // Each section appears only when its list has entries; an empty list
                            // leaves the title and body as the layout defines them.
                            bindTextLines(details.description, binding?.productInformationText, binding?.productDescription)

                            bindTextLines(details.materials, binding?.productMaterialText, binding?.productMaterial)

                            bindTextLines(details.ingredients, binding?.productIngredientsText, binding?.productIngredients)

                            bindTextLines(details.dimensions, binding?.productDimensionText, binding?.productDimension)

                            // Each washing entry is mapped to the adapter's WashingInfo, copying
                            // src into source and keeping code.
                            if (details.washings.isNotEmpty()) {
                                binding?.productWashingText?.visibility = View.VISIBLE
                                binding?.washingRecycler?.visibility = View.VISIBLE
                                binding?.washingRecycler?.let { rec ->
                                    val washingsAdapter = WashingsAdapter()
                                    val items = details.washings.map { item ->
                                        WashingsAdapter.WashingInfo(
                                            source = item.src,
                                            code = item.code
                                        )
                                    }
                                    washingsAdapter.submitList(items)
                                    rec.adapter = washingsAdapter
                                }
                            }

                            // The job is stored in the view model and checked for null. Because of
                            // this, repeated ProductLoaded states, or collection restarting after
                            // resume or view recreation, never launch a second countdown.
                            product?.let { product ->
                                if (viewModel.timerJob == null) {
                                    viewModel.timerJob = viewModel.viewModelScope.launch(viewModel.dispatcher) {
                                        viewModel.startTimer(product)
                                    }
                                }
                            }
                        }
                        is LastMinuteDetailPageUiState.TimerTick -> {
                            binding?.productUncutPrice?.text = priceFormatter.formatPrice(
                                if (it.product.retailPrice.amount.isEmpty()) 0.0 else it.product.retailPrice.amount.toDouble(),
                                it.product.retailPrice.currency,
                                true
                            )
                            binding?.productProgressBar?.progress = it.product.progress.toInt()
                            // For example, a display price of "12.50" and currency "EUR" give
                            // "12.50 EUR".
                            binding?.productPrice?.text = StringBuilder().append(it.product.displayPrice).append(" ")
                                .append(it.product.retailPrice.currency).toString()
                            // Only seconds are shown after a fixed "00:"; 7 becomes "00:07" and 42
                            // becomes "00:42", while 60 or more is printed unchanged, e.g.
                            // "00:75".
                            binding?.productTimer?.text = StringBuilder().append(
                                if (it.product.second < 10L) "00:0" else "00:"
                            ).append(it.product.second).toString()
                        }
                        is LastMinuteDetailPageUiState.Navigate -> {
                            // A Navigate state without a product is ignored.
                            if (it.product != null) {
                                findNavController().navigate(LastMinuteProductDirections(it.product))
                            }
                        }
                        // Hides the whole content and bottom bar and shows the error text; only
                        // ProductLoaded brings back the error, button and progress bar views.
                        LastMinuteDetailPageUiState.Unavailable -> {
                            binding?.errorText?.text = getString(R.string.this_product_is_no_longer_available)
                            binding?.errorText?.visibility = View.VISIBLE
                            binding?.scrollView?.visibility = View.GONE
                            binding?.productTimer?.visibility = View.GONE
                            binding?.productPrice?.visibility = View.GONE
                            binding?.productUncutPrice?.visibility = View.GONE
                            binding?.bottomItemText?.visibility = View.GONE
                            binding?.bottomProductBrand?.visibility = View.GONE
                            binding?.bottomBackground?.visibility = View.GONE
                            binding?.addToCartButton?.visibility = View.GONE
                            binding?.productProgressBar?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Writes every entry followed by a newline, so ["Cotton", "Linen"] becomes
         * "Cotton\nLinen\n", with a trailing newline. Null views are skipped, and an empty list
         * leaves both views untouched.
         */
        fun bindTextLines(descriptionList: List<String>, title: TextView?, description: TextView?) {
            if (descriptionList.isNotEmpty()) {
                title?.visibility = View.VISIBLE
                description?.visibility = View.VISIBLE
                description?.text = StringBuilder().apply {
                    descriptionList.forEach { item ->
                        append(item).append("\n")
                    }
                }
            }
        }

        const val INITIAL_POSITION = 0
    }
}
