/*
 * Shows a product list that the view model loads, with a search field, a clear button, a loading
 * bar and two Compose areas, in a layout bound by hand. Loading starts in onCreate. onCreateView
 * builds a SearchResultsBinding or throws. onViewCreated then collects the view model's
 * ProductListState and switches which views are visible for each state. Text typed in the search
 * field is sent back to the view model as a search, which leads to new states. The nullable
 * binding is shared by every callback and is cleared in onDestroyView, so each access goes through
 * safe calls.
 */
package de.alrolia.shop.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchResultsBinding
import de.alrolia.shop.R
import de.alrolia.shop.common.textChanges
import de.alrolia.shop.forgot_password.setEditorActionListener
import de.alrolia.shop.view.activity.SecondHandActivity
import de.alrolia.shop.view.adapter.SecondHandProductsAdapter
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.ui.second_hand.screen.EmptyPageCard
import de.alrolia.shop.view.viewmodel.MyProductsListingPageViewModel
import de.alrolia.shop.view.viewmodel.ProductListState
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyOrdersListingFragment : InjectableFragment() {

    /**
     * Created lazily through the fragment's viewModels delegate, so the same instance is kept
     * across configuration changes of this fragment.
     */
    private val viewModel: MyProductsListingPageViewModel by viewModels()

    @Inject
    lateinit var alroliaActivityNavigator: AlroliaActivityNavigator

    /**
     * Non-null only from a successful onCreateView until onDestroyView; callbacks that run outside
     * that window do nothing because every access uses safe calls.
     */
    var binding: SearchResultsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance and not once per view, so returning from the back stack
        // with a new view does not start a second load from here.
        viewModel.loadProducts()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
                R.layout.fragment_my_orders_listing_page,
                container,
                false
        )
        // Id of the child view that is looked up next, reported when it is missing
        var id = R.id.clear_search_edit_text
        // Each lookup is nested in the previous one, and id is set before each lookup, so the
        // exception below names the first view that is absent. For example, with the progress bar
        // absent, id holds loading_progress_bar when the throw runs.
        val submitButton = ViewBindings.findChildViewById<View>(view, R.id.clear_search_edit_text) as Button?
        if (submitButton != null) {
            id = R.id.empty_page_view
            val composeHeader = ViewBindings.findChildViewById<View>(view, R.id.empty_page_view) as ComposeView?
            if (composeHeader != null) {
                id = R.id.empty_search_view
                val composeFooter = ViewBindings.findChildViewById<View>(view, R.id.empty_search_view) as ComposeView?
                if (composeFooter != null) {
                    id = R.id.loading_progress_bar
                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.loading_progress_bar) as ProgressBar?
                    if (progressBar != null) {
                        id = R.id.products_recycler_view
                        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.products_recycler_view) as RecyclerView?
                        if (recyclerView != null) {
                            id = R.id.recycler_view_holder
                            // The holder card is only checked for presence; it is not kept in the
                            // binding.
                            if (ViewBindings.findChildViewById<View>(view, R.id.recycler_view_holder) as CardView? != null) {
                                id = R.id.search_field
                                val searchField = ViewBindings.findChildViewById<View>(view, R.id.search_field) as EditText?
                                if (searchField != null) {
                                    // Assumes that the inflated root is a ConstraintLayout; any
                                    // other root type fails here with a ClassCastException.
                                    val rootView = view as ConstraintLayout
                                    binding = SearchResultsBinding(
                                            rootView,
                                            submitButton,
                                            composeHeader,
                                            composeFooter,
                                            progressBar,
                                            recyclerView,
                                            searchField
                                    )
                                    return rootView
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        val activity = this.activity as? SecondHandActivity
        // Shows the action bar again on every resume; in any activity other than
        // SecondHandActivity the safe cast gives null and nothing changes.
        activity?.binding?.actionBar?.root?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view while it stays
        // on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // launchWhenStarted pauses this block while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed, so a new adapter and collector are made for each
        // view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            // Reaching the list end asks the view model for more products; tapping an item
            // navigates with that item converted by toCreateProductModel.
            val adapter = SecondHandProductsAdapter(
                    onLoadMore = { viewModel.loadProducts() },
                    onItemClick = {
                        this@MyOrdersListingFragment.findNavController().navigate(
                                ActionMyProductsListingToSecondHandResellArgs(
                                        it.toCreateProductModel(),
                                        false
                                )
                        )
                    }
            )
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Scrolls so the first inserted row sits at the top with no offset. If rows 20 to
                // 39 are appended, row 20 is shown first. Nothing happens if the layout manager is
                // not a LinearLayoutManager.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            positionStart,
                            0
                    )
                }
            })
            binding?.recyclerView?.adapter = adapter

            // collect never returns while the flow is active, which is why the search and Compose
            // setup below run outside this launched block.
            viewModel.uiState
                    .collect { uiState ->
                        when (uiState) {
                            is ProductListState.ProductsLoading -> {
                                binding?.progressBar?.visibility = View.VISIBLE
                                binding?.composeHeader?.visibility = View.GONE
                                binding?.searchField?.visibility = View.GONE
                            }

                            is ProductListState.DataRetrieved -> {
                                binding?.searchField?.visibility = View.VISIBLE
                                binding?.composeHeader?.visibility = View.GONE
                                binding?.progressBar?.visibility =
                                    if (uiState.isSearchLoading) View.VISIBLE else View.GONE

                                val products = uiState.filteredData
                                // An empty filtered list is submitted as it is and shows the
                                // footer; a null filtered list falls back to the full data.
                                when {
                                    products?.isEmpty() == true -> {
                                        adapter.submitList(products)

                                        binding?.composeFooter?.visibility = View.VISIBLE
                                    }

                                    else -> {
                                        adapter.submitList(products ?: uiState.data)

                                        binding?.composeFooter?.visibility = View.GONE
                                    }
                                }

                                // These listeners are set again on each DataRetrieved emission,
                                // and each setting replaces the previous listener.
                                binding?.submitButton?.setOnClickListener {
                                    binding?.searchField?.text?.clear()
                                    binding?.submitButton?.visibility = View.GONE
                                }

                                binding?.searchField?.setEditorActionListener {
                                    val inputMethodManager = requireContext()
                                            .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                                    // Hides the keyboard when an editor action such as done or
                                    // search is triggered on the field.
                                    inputMethodManager?.hideSoftInputFromWindow(binding?.searchField?.windowToken, 0)
                                    false
                                }
                            }

                            is ProductListState.Error -> {
                                // Only the progress bar and the two Compose areas are hidden; the
                                // list and the search field keep whatever the last state left.
                                binding?.progressBar?.visibility = View.GONE
                                binding?.composeFooter?.visibility = View.GONE
                                binding?.composeHeader?.visibility = View.GONE
                                Toast.makeText(
                                        requireContext(),
                                        uiState.message,
                                        Toast.LENGTH_SHORT
                                ).show()
                            }

                            is ProductListState.ProductsEmpty -> {
                                // The header card from setContent below is visible only in this
                                // state.
                                binding?.searchField?.visibility = View.GONE
                                binding?.submitButton?.visibility = View.GONE
                                binding?.progressBar?.visibility = View.GONE
                                binding?.composeFooter?.visibility = View.GONE
                                binding?.composeHeader?.visibility = View.VISIBLE
                            }
                        }
                    }
        }

        // Every text change shows the clear button and sends the current text to the view model
        // search. Collection runs in the view lifecycle's scope, so it lasts until the view
        // is destroyed.
        binding?.searchField?.textChanges()
                ?.let { it.distinctUntilChanged() }
                ?.onEach {
                    // Because of distinctUntilChanged, the same text emitted twice in a row causes
                    // a single search call; toString passes the plain text.
                    binding?.submitButton?.visibility = View.VISIBLE
                    viewModel.searchForProductOrBrand(it.toString())
                }
                ?.launchIn(viewLifecycleOwner.lifecycleScope)

        // The header shows the empty-page card, and its button opens the home page through the
        // injected navigator.
        binding?.composeHeader?.setContent {
            EmptyPageCard(
                    title = stringResource(id = R.string.sh_order_no_products),
                    buttonText = stringResource(id = R.string.to_homepage)
            ) {
                alroliaActivityNavigator.openHomePage(requireActivity())
            }
        }

        (activity as? SecondHandActivity)?.let {
            // Sets the action bar title only when this fragment is hosted in SecondHandActivity.
            it.binding.actionBar.titleText.text = requireContext().getString(R.string.sell_a_product)
        }

        // The footer is given empty content, so when the empty filtered state makes it visible it
        // draws nothing.
        binding?.composeFooter?.setContent { }
    }
}
