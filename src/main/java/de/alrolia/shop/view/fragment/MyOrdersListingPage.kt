/*
 * Shows the user's listed products in a searchable list driven by MyProductsListingPageViewModel.
 * onCreate starts the first load. onCreateView inflates the layout and builds the binding, and
 * throws if a required child view is absent. onViewCreated wires the adapter, collection of the UI
 * state, the search field and two Compose empty-state views. The public binding is shared with
 * ProductsFlowCollector and ScrollToInsertObserver, which toggle views through it, and it is
 * nulled in onDestroyView, so every access uses safe calls.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar

import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import databinding.FragmentMyOrdersListingPageBinding

import de.alrolia.shop.R
import de.alrolia.shop.common.hideKeyboard
import de.alrolia.shop.common.textChanges
import de.alrolia.shop.forgot_password.onTextWatcherChanged
import de.alrolia.shop.view.activity.SecondHandActivity
import de.alrolia.shop.view.adapter.SecondHandProductsAdapter
import de.alrolia.shop.view.viewmodel.MyProductsListingPageViewModel

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyOrdersListingPage : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the helper classes read it from
     * outside, so calls made after the view is gone find null and do nothing.
     */
    var binding: FragmentMyOrdersListingPageBinding? = null
    private val viewModel: MyProductsListingPageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here runs once per fragment instance rather than each time the view is
        // recreated, because viewModels() keeps the same ViewModel for this fragment.
        viewModel.loadProducts()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The view is not attached here, because the fragment manager adds the returned view to
        // the container itself.
        val view = inflater.inflate(R.layout.fragment_my_orders_listing_page, container, false)
        // The id of the first required child view that is missing is reported.
        var missingId = R.id.clear_search_edit_text
        // Each lookup runs only if the previous one found its view, and missingId is moved on
        // before each lookup; for example, if search_field is absent, missingId is
        // R.id.search_field when the throw below runs.
        val clearButton = ViewBindings.findChildViewById<View>(view, R.id.clear_search_edit_text) as Button?
        if (clearButton != null) {
            missingId = R.id.empty_page_view
            val emptyPageView = ViewBindings.findChildViewById<View>(view, R.id.empty_page_view) as ComposeView?
            if (emptyPageView != null) {
                missingId = R.id.empty_search_view
                val emptySearchView = ViewBindings.findChildViewById<View>(view, R.id.empty_search_view) as ComposeView?
                if (emptySearchView != null) {
                    missingId = R.id.loading_progress_bar
                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.loading_progress_bar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.products_recycler_view
                        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.products_recycler_view) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = R.id.recycler_view_holder
                            // The card holder must exist, but it is not passed to the binding.
                            if ((ViewBindings.findChildViewById<View>(view, R.id.recycler_view_holder) as CardView?) != null) {
                                missingId = R.id.search_field
                                val searchField = ViewBindings.findChildViewById<View>(view, R.id.search_field) as EditText?
                                if (searchField != null) {
                                    // The cast assumes the layout's root element is a
                                    // ConstraintLayout, and it fails with a ClassCastException
                                    // otherwise.
                                    val root = view as ConstraintLayout
                                    binding = FragmentMyOrdersListingPageBinding(
                                        root,
                                        clearButton,
                                        emptyPageView,
                                        emptySearchView,
                                        progressBar,
                                        recyclerView,
                                        searchField,
                                        0
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the view lifecycle, so the adapter setup and state collection are cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.b {
            // Retry reloads through the view model, and tapping an item navigates with that item
            // converted by toCreateProductModel.
            val productsAdapter =
                SecondHandProductsAdapter(onRetryAction = { viewModel.loadProducts() }, onItemClickAction = { productResponse ->
                    findNavController().navigate(
                        CreateProductAction(
                            productResponse.toCreateProductModel(),
                            false
                        )
                    )
                })
            // Each insertion reported by the adapter makes the list scroll to the first inserted
            // row.
            productsAdapter.registerAdapterDataObserver(ScrollToInsertObserver(this@MyOrdersListingPage))
            binding?.productsRecyclerView?.adapter = productsAdapter

            // collect suspends for as long as the scope is active, so any code after it in this
            // block would not run; the rest of the setup therefore sits outside this coroutine.
            viewModel.uiState.collect(
                ProductsFlowCollector(
                    this@MyOrdersListingPage, productsAdapter
                )
            )
        }

        // The content is set once here, while its visibility is switched by ProductsFlowCollector,
        // which shows it for the NoInternet state.
        binding?.emptyPageView?.setContent {
            // Link opens inside EmptyResourceView go through NavigationUriHandler instead of the
            // default LocalUriHandler.
            CompositionLocalProvider(LocalUriHandler provides NavigationUriHandler()) {
                AlroliaTheme {
                    EmptyResourceView(
                        stringResource(R.string.orders_listing_title),
                        stringResource(R.string.orders_empty_title),
                        stringResource(R.string.orders_empty_description),
                        stringResource(R.string.purchase_box),
                        "https://www.shop.example/kleiderboxen-de/"
                    )
                }
            }
        }

        // Every emitted text change shows the clear button and passes the query to
        // viewModel.search, and collection stops with the view lifecycle.
        binding?.searchField?.let { searchField ->
            kotlinx.coroutines.flow.g.a(searchField.textChanges()).onEach { query ->
                binding?.clearSearchEditText?.isVisible = true
                viewModel.search(query.toString())
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        binding?.clearSearchEditText?.setOnClickListener {
            binding?.searchField?.text?.clear()
        }

        // This listener hides the clear button and the keyboard, while the flow above shows the
        // button, so both react to the same field.
        binding?.searchField?.onTextWatcherChanged {
            binding?.clearSearchEditText?.isVisible = false
            hideKeyboard()
        }

        (activity as? SecondHandActivity)?.let { secondHandActivity ->
            val sellProductButtonText = requireContext().getString(R.string.sell_a_product)
            // This applies only when the host is SecondHandActivity; under any other activity, the
            // title is left unchanged.
            secondHandActivity.binding.secondHandAppBar.titleTextTv.text = sellProductButtonText
        }

        // ProductsFlowCollector shows this view when a paging state carries an empty, non-null
        // items list.
        binding?.emptySearchView?.setContent {
            CompositionLocalProvider(LocalUriHandler provides NavigationUriHandler()) {
                AlroliaTheme {
                    EmptyResourceView(
                        searchText = stringResource(R.string.second_hand_no_results_title),
                        searchDescriptionText = stringResource(R.string.second_hand_no_results_description)
                    )
                }
            }
        }
    }

    override fun onResume() {
        // This runs on every resume, so the app bar is visible again whenever the page returns to
        // the foreground.
        super.onResume()
        (activity as? SecondHandActivity)?.binding?.secondHandAppBar?.appbar?.visibility =
            View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views, and later reads by the helper classes
        // see null.
        binding = null
    }
}
