/*
 * Builds the screen shown after a return is submitted. It shows a success header, the order
 * details, the return id once known, one row per selected product, optional label buttons and a
 * back-to-shop button, all given to the shared adapter. onViewCreated first renders without label
 * buttons, then watches the view model. A returned order triggers a label-availability request,
 * and an AVAILABLE answer rebuilds the list with the buttons. A PDF label result is handed to
 * showPdfNotification. onDestroyView clears subscriptions and resets the return and label state.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.account.ReturnableOrderSingle
import app.ui.binding.FragmentReturnableProductsBinding
import dateutil.reformatTimestamp
import de.alrolia.shop.R
import de.alrolia.shop.view.activity.ReturnsActivity
import de.alrolia.shop.view.adapter.ReclaimsAdapter
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem
import de.alrolia.shop.viewmodel.LabelObserver
import de.alrolia.shop.viewmodel.ReturnsViewModel
import de.alrolia.shop.model.response.account.LabelAvailability

class ReturnSuccessFragment : InjectableReturnSuccessFragment() {
    private var binding: FragmentReturnableProductsBinding? = null

    /**
     * Rebuilds the whole list from current view-model values; emailEnabled means label
     * availability was confirmed, which adds the label buttons after the product rows.
     */
    private fun updateItems(
        emailEnabled: Boolean,
    ) {
        val returnId = viewModel.returnLiveData.value?.returnId.orEmpty()
        val returnableProductsResponse =
            viewModel.returnableProductsLiveData.value ?: ReturnableOrderSingle(null)
        val selectedProducts =
            viewModel.returnableProducts.filter { it.isSelected }
        // Only an explicit true enables the modal; null data or a null flag gives false.
        val shouldShowModalOnSuccess = returnableProductsResponse._data?._isClaimable == true

        val order =
            ReturnItem.ReturnHistoryItem(
                returnableProductsResponse._data?._orderNumber?.toString().orEmpty(),
                returnableProductsResponse._data?._createdAt?.reformatTimestamp().orEmpty(),
                "",
            )

        val items =
            arrayListOf<ReturnItem>(
                ReturnItem.SuccessHeaderItem(shouldShowModalOnSuccess),
                ReturnItem.DetailsHeaderItem(order),
            )

        // The id is empty until returnLiveData holds a return, so the first render skips this row.
        if (returnId.isNotEmpty()) {
            items.add(ReturnItem.ReturnedOrder(returnId))
        }

        // The final argument flags the last product row only when no label buttons follow: with
        // three products and emailEnabled false, index 2 is flagged; with true, none is.
        items.addAll(
            selectedProducts.mapIndexed { index, selectedItem ->
                ReturnItem.ReturnedProductItem(
                    selectedItem.product._image.orEmpty(),
                    selectedItem.product.name,
                    selectedItem.product._variantId.orEmpty(),
                    selectedItem.product.price,
                    selectedItem.quantity,
                    selectedItem.reason.second,
                    selectedItem.comment,
                    selectedItem.compensation.value,
                    selectedItem.imageFiles,
                    !emailEnabled && index == selectedProducts.lastIndex,
                )
            },
        )

        if (emailEnabled) {
            items.add(labelActions)
        }
        val btnAction = object : ReclaimsAdapter.ButtonAction {
            override fun onAction() {
                viewModel.backToShopPressedLiveData.value = true
            }
        }
        val interactor =
            ReclaimsAdapter.ReturnButtonData(
                R.string.return_back_shop,
                0,
                action = btnAction
            )
        items.add(ReturnItem.BackButtonItem(interactor))
        // submitList replaces the list, so a second call with true swaps in the buttons instead of
        // appending rows.
        reclaimsAdapter.submitList(items)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (requireActivity() as? ReturnsActivity)?.updateStepView(-1)
        binding =
            FragmentReturnableProductsBinding.inflate(
                inflater,
                container,
            )
        // The !! holds because binding was assigned just above.
        return binding!!.rootView
    }

    override fun onDestroyView() {
        // Clearing first stops a pending availability request from writing into the state reset
        // below.
        viewModel.disposables.clear()
        viewModel.returnLabelsAvailabilityLiveData.value = LabelAvailability.NONE.value
        viewModel.returnLabelsLiveData.value =
            Pair(ReturnsViewModel.LabelFormat.NOTHING, "")
        // A fresh MutableLiveData drops the old return, so a reopened screen does not request
        // labels for it again.
        viewModel.returnLiveData = MutableLiveData()
        // super runs last, so these resets happen before the base class calls viewModel.reset().
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding?.recyclerView?.adapter = reclaimsAdapter

        // Render without label buttons until availability is known.
        updateItems(false)

        // Once the return exists, ask which label formats are available for it
        viewModel.returnLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                val subscription =
                    viewModel.interactor.requestReturnLabelAvailability(it.returnId.orEmpty()).subscribe(LabelObserver(viewModel))
                viewModel.disposables.add(subscription)
            }
        })

        // Any non-null value other than AVAILABLE, including the NONE written in onDestroyView,
        // renders without label buttons.
        viewModel.returnLabelsAvailabilityLiveData.observe(viewLifecycleOwner, { value ->
            if (value != null) if (value == LabelAvailability.AVAILABLE.value) updateItems(true) else updateItems(false)
        })

        // The Pair is destructured; NOTHING and non-PDF formats are ignored here.
        viewModel.returnLabelsLiveData.observe(viewLifecycleOwner, { (format, content) ->
            if (format == ReturnsViewModel.LabelFormat.PDF) {
                showPdfNotification(content)
            }
        })
    }
}
