/*
 * Shows the details of the return stored as `selectedReturn` in the view model. `onCreateView`
 * inflates the layout and keeps its recycler view in a binding. `onViewCreated` then starts a
 * details request whose result is handed to `ReturnLabelCallback`, and attaches the adapter. Three
 * LiveData observers build the rows. The details observer lays out the header, order and product
 * rows. The label-availability observer either appends label actions after the last product or
 * inserts an e-mail info row. The label observer shows a notification for PDF labels. The
 * availability branches rewrite the list already in the adapter, so they rely on the details rows
 * having been submitted first.
 */
package de.alrolia.shop.view.fragment

import app.account.ReturnableProduct
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiRootBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.account.LabelAvailability
import de.alrolia.shop.view.adapter.ReclaimsAdapter
import de.alrolia.shop.viewmodel.ReturnLabelCallback
import de.alrolia.shop.viewmodel.ReturnsViewModel

class ReturnsDetailsFragment : InjectableReturnDetailsFragment() {

    private var binding: MultiRootBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val customLayout = inflater.inflate(R.layout.fragment_return_details, container, false)
        // Fails fast with the resource name of the missing id if the layout has no recycler view
        // with that id.
        val rootView =
            ViewBindings.findChildViewById<View>(customLayout, R.id.return_details_recycler_view) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        customLayout.resources.getResourceName(
                            R.id.return_details_recycler_view
                        )
                    }"
                )
        val layout = customLayout as ConstraintLayout
        // The recycler view is kept as rootView so that onViewCreated can read it back and attach
        // the adapter.
        binding = MultiRootBinding(0, rootView, layout)
        return layout
    }

    override fun onDestroyView() {
        // The view model is reset before the view goes away, while super's teardown has not yet
        // run.
        viewModel.reset()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // get details
        val selectedReturn = viewModel.selectedReturn
        // With no selected return, no request is made; the observers below are still registered.
        if (selectedReturn != null) {
            val interactor = viewModel.interactor
            val returnDetailsRequest = interactor.oneShopApi.getReclamation(selectedReturn.id)
            val schedulers = interactor.applySchedulers<app.account.ReturnDetails>()
            // The subscription is added to the view model's disposables, and the result is
            // delivered to ReturnLabelCallback together with the selected return.
            viewModel.disposables.add(schedulers.call(returnDetailsRequest).subscribe(ReturnLabelCallback(viewModel, selectedReturn)))
        }

        (binding?.rootView as RecyclerView?)?.adapter = reclaimsAdapter

        // For a return with two products the list becomes header, order, product 1, product 2
        // (last = true). For a claim it becomes header, info, order, product 1, product 2.
        viewModel.returnDetailsLiveData.observe(viewLifecycleOwner) { returnDetails ->

            if (returnDetails != null) {
                // header with return information
                val detailsHeaderItem = ReclaimsAdapter.ReturnItem.DetailsHeaderItem(
                    ReclaimsAdapter.ReturnItem.ReturnHistoryItem(
                        returnDetails.returnId.toString(),
                        returnDetails.date,
                        returnDetails.status
                    )
                )
                // add order information
                val returnedOrder =
                    ReclaimsAdapter.ReturnItem.ReturnedOrder(returnDetails.orderId)

                // add returned products
                val products = returnDetails.products.mapIndexed { index, product ->
                    val isLast = index == returnDetails.products.lastIndex
                    // isLast is true only for the final product. Compensation text is resolved
                    // from resources, and the image file list starts empty.
                    ReclaimsAdapter.ReturnItem.ReturnedProductItem(
                        product.image.orEmpty(),
                        product.name,
                        product.variantId.orEmpty(),
                        product.price,
                        product.quantity,
                        product.reason.orEmpty(),
                        product.comment.orEmpty(),
                        ReturnableProduct.compensationLabel(
                            this@ReturnsDetailsFragment.requireContext().resources,
                            product.compensation.orEmpty()
                        ),
                        listOf(),
                        isLast
                    )
                }

                // The rows are ordered as the header, then the order row, then the products (the label observer reads the last product).
                val list = (listOf(detailsHeaderItem, returnedOrder) + products).toMutableList()

                // add info item for claims
                if (returnDetails.data._type
                        ?: "" == "claim"
                ) {
                    // This runs only when the type equals "claim" (a null type never matches).
                    // Index 1 places the info row between the header and the order row.
                    list.add(1, ReclaimsAdapter.ReturnItem.InfoItem(true))
                }

                reclaimsAdapter.submitList(list)
            }
        }

        viewModel.returnLabelsAvailabilityLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it == LabelAvailability.AVAILABLE.value) {
                    // Precondition: the last submitted row must be a product row, or the cast
                    // throws.
                    val lastRow = reclaimsAdapter.currentList[reclaimsAdapter.currentList.lastIndex] as ReclaimsAdapter.ReturnItem.ReturnedProductItem
                    val list = reclaimsAdapter.currentList.subList(0, reclaimsAdapter.currentList.lastIndex).toMutableList()
                    // The last product is copied with isLast set to false, because the label
                    // actions row now follows it.
                    list.add(ReclaimsAdapter.ReturnItem.ReturnedProductItem(
                            lastRow.image,
                            lastRow.title,
                            lastRow.variant,
                            lastRow.price,
                            lastRow.quantity,
                            lastRow.reason,
                            lastRow.comment,
                            lastRow.compensation,
                            lastRow.imageFiles,
                            false
                        )
                    )

                    list.add(labelActions)
                    reclaimsAdapter.submitList(list)
                } else if (it == LabelAvailability.UNAVAILABLE.value) {
                    // add info row with the e-mail action
                    val list = reclaimsAdapter.currentList.toMutableList()
                    // Index 1 places the e-mail info row directly after the header, ahead of the
                    // order row or the claim info row.
                    list.add(1, ReclaimsAdapter.ReturnItem.InfoItem(action = emailAction))
                    reclaimsAdapter.submitList(list)
                }
            }
        }

        viewModel.returnLabelsLiveData.observe(viewLifecycleOwner) { pair ->
            // only PDF labels are handled here
            if (pair.first == ReturnsViewModel.LabelFormat.PDF) {
                // Other label formats arriving on this LiveData are ignored here.
                showPdfNotification(pair.second)
            }
        }
    }
}
