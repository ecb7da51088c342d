/*
 * Shows the products of the order kept in the shared view model's returnableOrder, so the user can
 * choose which ones to return. onViewCreated seeds the list with a label, the order header and a
 * back and next button row, which both take this fragment as their listener. Each
 * returnableProductsLiveData value then puts product rows in front of that seed. hidePlaceholder
 * stores the selected products in the view model and opens completion, showPlaceholder goes back,
 * and onDestroyView clears the product state for the next order.
 */
package de.alrolia.shop.view.fragment

import app.account.ReturnableOrderSingle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentReturnableProductsBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.adapter.ContentStateListener
import de.alrolia.shop.view.adapter.DelegatingFilterListener
import de.alrolia.shop.view.adapter.FilterDismissListener
import de.alrolia.shop.view.adapter.ReclaimsAdapter
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnButtonData
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem as ReturnsUIModel
import de.alrolia.shop.viewmodel.ReturnsViewModel

/**
 * Shows the products of the selected order so they can be chosen for return.
 */
class ReturnableProductsFragment : InjectableReturnableProductsFragment(), ContentStateListener {
    private val viewModelDelegate: ReturnsViewModel by activityViewModels()

    private val viewModel get() = viewModelDelegate

    private var binding: FragmentReturnableProductsBinding? = null
    private val reclaimsAdapter by lazy { ReclaimsAdapter() }

    companion object {

        const val TAG = "ReturnableProductsFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding comes from onCreateView, which runs first.
        binding?.recyclerView?.adapter = reclaimsAdapter
        with(reclaimsAdapter) {
            // orderNumber and orderDate come from the order stored by
            // ReturnableOrdersFragment.onLabelSelected.
            with(viewModel.returnableOrder) {
                // The next button starts disabled.
                submitList(
                    mutableListOf(
                        ReturnsUIModel.LabelItem(R.string.return_select_items),
                        ReturnsUIModel.HeaderItem(orderNumber, orderDate),
                        ReturnsUIModel.ReturnButtonsHorizontal(
                            left = ReturnButtonData(
                                R.string.return_back,
                                R.drawable.ic_arrow_back,
                                action = DelegatingFilterListener(this@ReturnableProductsFragment),
                            ),
                            right = ReturnButtonData(
                                R.string.return_next,
                                drawableEnd = R.drawable.ic_arrow_forward,
                                action = FilterDismissListener(this@ReturnableProductsFragment),
                                enabled = false,
                            ),
                        ),
                    ),
                )
            }
        }
        // With a current list of [Label, Header, Buttons] and products p1 and p2, the result is
        // [p1, p2, Label, Header, Buttons], and only p2 has isLast set. If the product list is
        // empty, no row is flagged.
        viewModel.returnableProductsLiveData.observe(viewLifecycleOwner) {
            // Loaded products go in front of the current items, the last current item stays last.
            reclaimsAdapter.submitList(
                it.items.map { product -> ReturnsUIModel.ReturnableProduct(product) }
                    .apply { this.lastOrNull()?.isLast = true } +
                    reclaimsAdapter.currentList.subList(0, reclaimsAdapter.currentList.lastIndex) +
                    reclaimsAdapter.currentList.last(),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Loading is started before the observer in onViewCreated is registered. LiveData still
        // delivers the latest value once that observer is active.
        viewModel.loadReturnDetails()
        binding = FragmentReturnableProductsBinding.inflate(inflater, container)
        // The cast requires the binding's root to be a FrameLayout and throws otherwise.
        return binding?.rootView as FrameLayout
    }

    /**
     * Resets the returnable products state kept in the shared view model.
     */
    override fun onDestroyView() {
        with(viewModel) {
            // Clearing returnableProducts also re-arms the isEmpty check in hidePlaceholder, so
            // the next order collects its own selection.
            disposables.clear()
            returnableProducts.clear()
            returnableProductsLiveData.value = ReturnableOrderSingle(null)
        }
        super.onDestroyView()
    }

    override fun showPlaceholder() {
        // A back press pops this fragment's back stack entry and shows the orders list again.
        requireActivity().onBackPressed()
    }

    override fun hidePlaceholder() {
        // The list is filled only while it is empty. If this runs again, for example after
        // returning from completion, the first collected list is kept until onDestroyView clears
        // it.
        if (viewModel.returnableProducts.isEmpty()) {
            viewModel.returnableProducts.addAll(
                reclaimsAdapter.currentList.filter { it is ReturnsUIModel.ReturnableProduct && it.isSelected }
                    .map { it as ReturnsUIModel.ReturnableProduct },
            )
        }
        // The completion fragment is added on top, so Back returns to this product selection.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .addToBackStack("ReturnableProductsCompletionFragment")
            .add(R.id.fragmentContainer, ReturnableProductsCompletionFragment(), null)
            .commit()
    }
}
