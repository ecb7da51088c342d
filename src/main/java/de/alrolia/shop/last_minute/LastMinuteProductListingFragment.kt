/*
 * Shows a swipeable list of last-minute products fed by view model flows, and keeps a cart badge
 * in the header in step with the cart. onCreateView inflates the binding and starts database
 * observation in the view model. onViewCreated wires the adapter, a swipe helper whose two
 * callbacks either drop a card or add it to the cart, and two collectors that run while the view
 * is at least STARTED. A database state replaces the whole list and marks the swipe helper for
 * reattachment, which the next network state performs. A cart success state navigates to an
 * added-to-cart screen and then sets the cart state back to None.
 */
package de.alrolia.shop.last_minute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentLastMinuteProductListingPageBinding

import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.utils.show
import de.alrolia.shop.view.navigator.Navigator

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LastMinuteProductListingFragment : Hilt_LastMinuteProductListingFragment() {
    private val viewModel: LastMinuteListingViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so callbacks
     * that arrive after the view is gone change nothing.
     */
    private var binding: FragmentLastMinuteProductListingPageBinding? = null

    @Inject
    lateinit var priceFormatter: PriceFormatter

    @Inject
    lateinit var navigator: Navigator

    /**
     * Assigned only in onViewCreated, so onDestroyView and resetItemTouchHelper depend on
     * onViewCreated having run first.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Set to true when a database state replaces the list, and consumed by the next NETWORK state,
     * which reattaches the swipe helper exactly once.
     */
    private var pendingTouchHelperReset = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLastMinuteProductListingPageBinding.inflate(inflater, container, false)
        viewModel.startObservingDatabase()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is detached before the binding is released so it no longer holds the old
        // RecyclerView.
        itemTouchHelper.attachToRecyclerView(null)
        binding = null
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setProductsNumber()

        // Another screen posting a result under this key makes the badge reload its count.
        setFragmentResultListener("ADDED_TO_CART_TAG") { _, _ ->
            setProductsNumber()
        }

        val adapter = LastMinuteProductAdapter(
            requireContext(),
            priceFormatter,
            { _, data ->
                val currentDestinationLabel = findNavController().currentDestination?.label
                // Taps are ignored unless the listing page is still the current destination, so a
                // tap that lands after navigation has already left this page does nothing.
                if (currentDestinationLabel == "fragment_last_minute_product_listing_page") {
                    findNavController()
                        .navigate(OpenProductDirections(data))
                }
            },
        )
        binding?.productLists?.adapter = adapter
        binding?.productLists?.itemAnimator = null

        itemTouchHelper = ItemTouchHelper(
            SwipeSimpleCallback(
                requireContext(),
                {
                    // The view model, the adapter list and the notification all use the same
                    // position. For example, swiping position 2 of 5 items leaves 4, and the items
                    // that were at 3 and 4 move to 2 and 3. The helper is then reset for the new
                    // layout.
                    viewModel.removeCardOnPosition(it)
                    adapter.items.removeAt(it)
                    adapter.notifyItemRemoved(it)
                    resetItemTouchHelper()
                },
                {
                    // The callback delivers the updated UserData, and the badge update is moved to
                    // the main dispatcher because it touches views.
                    viewModel.addToCart(it) { userData ->
                        lifecycleScope.launch(Dispatchers.Main) { updateCartState(userData) }
                    }
                },
            ),
        ).also {
            it.attachToRecyclerView(binding?.productLists)
        }

        // Close image handling
        binding?.closeImage?.setOnClickListener {
            findNavController()
                .navigateUp()
        }

        // Shopping bag image click handling
        binding?.shoppingBagImage?.setOnClickListener {
            navigator.toCart()
        }
        lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productsState.collect { state ->
                    when (state) {
                        ListingState.None -> {}
                        is ListingState.Success -> {
                            binding?.productLists?.visibility = View.VISIBLE
                            binding?.progressBar?.visibility = View.GONE
                            when (state.type) {
                                ListingState.Type.DATABASE -> {
                                    // A database state replaces the entire list, so the full-set
                                    // notification follows.
                                    adapter.items.clear()
                                    adapter.items.addAll(state.data)
                                    adapter.notifyDataSetChanged()
                                    pendingTouchHelperReset = true
                                }
                                ListingState.Type.NETWORK -> {
                                    // The helper is reattached only on the first network state
                                    // after a database refresh.
                                    if (pendingTouchHelperReset) {
                                        resetItemTouchHelper()
                                        pendingTouchHelperReset = false
                                    }
                                    adapter.updateItems(state.data)
                                }
                                ListingState.Type.NEXT_PAGE_NETWORK -> {
                                    adapter.updateItems(state.data)
                                    // The swipe hint plays only for pages after the first, 300 ms
                                    // after the items are updated.
                                    if (!state.isFirstPage) {
                                        binding?.productLists?.postDelayed(
                                            {
                                                startSwipeHint()
                                            },
                                            SWIPE_HINT_DELAY_MS,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cartState.collect { state ->
                    when (state) {
                        CartState.None -> {
                            // No action needed in initial state.
                        }
                        is CartState.Success -> {
                            // NavController throws IllegalArgumentException when the action cannot
                            // be resolved from the current destination, and in that case the
                            // fallback directions are used.
                            try {
                                this@LastMinuteProductListingFragment.findNavController()
                                    .navigate(AddedToCartDirections(state.product))
                            } catch (e: IllegalArgumentException) {
                                this@LastMinuteProductListingFragment.findNavController()
                                    .navigate(AddedToCartFallbackDirections(state.product))
                            }
                            // Setting the state back to None stops a later collection from
                            // navigating again for the same product.
                            viewModel.mutableCartState.value = CartState.None
                        }
                    }
                }
            }
        }
    }

    private fun setProductsNumber() {
        // The cart lookup answers through a callback, so the UI update is launched on the main
        // dispatcher.
        viewModel.getCartItems {
            lifecycleScope.launch(Dispatchers.Main) { updateCartState(it) }
        }
    }

    private fun updateCartState(userData: UserData) {
        // A non-empty cart shows the filled icon and the count from getSize(). An empty cart shows
        // the plain bag and hides the count. The bag stays visible in both cases.
        if (userData.cartSize > 0) {
            binding?.productNumberText?.visibility = View.VISIBLE
            binding?.shoppingBagImage?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_fill_white),
            )
            binding?.shoppingBagImage?.visibility = View.VISIBLE
            binding?.productNumberText?.text = userData.getSize()
        } else {
            binding?.shoppingBagImage?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_white_shopping_bag),
            )
            binding?.shoppingBagImage?.visibility = View.VISIBLE
            binding?.productNumberText?.visibility = View.GONE
        }
    }

    private fun resetItemTouchHelper() {
        // Detaching drops the helper's per-swipe state, and it is then attached again to the same
        // list.
        itemTouchHelper.attachToRecyclerView(null)
        itemTouchHelper.attachToRecyclerView(binding?.productLists)
    }

    private fun startSwipeHint() {
        // Hint about swipe gesture
        binding?.productLists?.let {
            // Four show calls run in a chain, each starting in the previous call's completion
            // block. The first two arguments swap between 0 and SWIPE_HINT_DURATION, with factor
            // 32 in the first pair and 16 in the second pair.
            it.show(
                0,
                SWIPE_HINT_DURATION,
                SWIPE_HINT_INTERPOLATION_FACTOR,
            ) {
                // Each step reads the binding again, so the chain stops if the view is destroyed
                // partway through.
                binding?.productLists?.show(
                    SWIPE_HINT_DURATION,
                    0,
                    SWIPE_HINT_INTERPOLATION_FACTOR,
                ) {
                    binding?.productLists?.show(
                        0,
                        SWIPE_HINT_DURATION,
                        SWIPE_HINT_INTERPOLATION_FACTOR_DIVIDER,
                    ) {
                        binding?.productLists?.show(
                            SWIPE_HINT_DURATION,
                            0,
                            SWIPE_HINT_INTERPOLATION_FACTOR_DIVIDER,
                        ) {}
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every step of the swipe hint; only SWIPE_HINT_DELAY_MS is a delay in
         * milliseconds.
         */
        private const val SWIPE_HINT_DURATION = 600
        private const val SWIPE_HINT_INTERPOLATION_FACTOR = 32
        private const val SWIPE_HINT_INTERPOLATION_FACTOR_DIVIDER = 16
        private const val SWIPE_HINT_DELAY_MS = 300L
    }
}
