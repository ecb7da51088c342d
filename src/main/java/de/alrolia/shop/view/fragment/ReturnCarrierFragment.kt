/*
 * Fetches the return carriers for the products held in a shared ReturnsViewModel, shows them under
 * an order summary with a cost row and buttons, and submits the return once a carrier is picked.
 * onCreateView starts the carrier request and hands its result to ReturnItemsObserver.
 * onViewCreated rebuilds the adapter list on every carriersLiveData update. hidePlaceholder reads
 * the adapter's selected position to build and send the reclamation request. returnLiveData then
 * either opens the success screen or shows a toast.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.account.CarrierParam
import app.account.ProductParam
import app.account.ReclamationParam as ReturnRequest
import app.account.ReclamationItem as ReturnedProductParam
import app.ui.binding.DialogActionPassedBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.activity.ReturnsActivity
import de.alrolia.shop.view.adapter.ContentStateListener
import de.alrolia.shop.view.adapter.ReclaimsAdapter
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnButtonData
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem as ReturnsUIModel
import de.alrolia.shop.viewmodel.ReturnItemsObserver
import de.alrolia.shop.viewmodel.ReturnRequestedObserver
import de.alrolia.shop.viewmodel.ReturnsViewModel
import de.alrolia.shop.viewmodel.subscribeWith

class ReturnCarrierFragment : ReturnCarrierInjectableFragment(), ContentStateListener {
    /**
     * Scoped to the activity, so the chosen products, order data and disposables are those set in
     * earlier return steps.
     */
    private val viewModel: ReturnsViewModel by activityViewModels()

    private var binding: DialogActionPassedBinding? = null
    private val adapter: ReclaimsAdapter by lazy {
        ReclaimsAdapter()
    }

    /**
     * Used as the joinToString transform in onViewCreated, turning each product into its name.
     */
    private object PrepareCarriersList : (ReturnsUIModel.ReturnableProduct) -> CharSequence {
        override fun invoke(product: ReturnsUIModel.ReturnableProduct): CharSequence = product.product.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (requireActivity() as? ReturnsActivity)?.updateStepView(3)
        val model = viewModel
        // A product without an id is sent with an empty string, and the first component of its
        // reason pair is its code.
        val productParams = model.returnableProducts.map { product ->
            ProductParam(product.product._id ?: "", product.quantity, product.reason.first)
        }
        val carrierParam = CarrierParam(productParams, model.returnableOrder.orderTimestamp)
        val interactor = model.interactor
        // The request is started on every view creation, before the layout is inflated.
        val carriers = interactor.oneShopApi.getReclamationCarriers(carrierParam)
        // Kept in the view model's disposables so that onDestroyView can cancel it.
        model.disposables.add(carriers.compose(interactor.applySchedulers()).subscribeWith(ReturnItemsObserver(model)))

        val view = inflater.inflate(R.layout.fragment_return_carrier, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.carriersRecyclerView)
        // Throws if the inflated layout lacks carriersRecyclerView, so a layout change fails here
        // rather than later.
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.carriersRecyclerView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes the layout root is a FrameLayout and throws a ClassCastException
        // otherwise.
        val layout = view as FrameLayout
        binding = DialogActionPassedBinding(layout, recyclerView, 0)
        return layout
    }

    override fun onDestroyView() {
        val model = viewModel
        model.disposables.clear()
        // LiveData replays its last value to new observers, so without this reset a recreated view
        // would show stale carriers.
        model.carriersLiveData.value = emptyList()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding?.posterImage as RecyclerView?)?.adapter = adapter
        // Keeps the list blank until the first carriers update arrives.
        adapter.submitList(emptyList())

        viewModel.carriersLiveData.observe(viewLifecycleOwner) { carriers ->
            val products = viewModel.returnableProducts
            val productNames = products.joinToString("\n", transform = PrepareCarriersList)

            val info = viewModel.returnableOrder
            val header = listOf(
                ReturnsUIModel.LabelItem(R.string.return_select_carrier),
                ReturnsUIModel.AllSelectedItem(info.orderNumber, info.orderDate, productNames),
            )
            val carrierItems = mutableListOf<ReturnsUIModel>().apply {
                // With null or no carriers, only the header and buttons are shown, without a cost
                // row.
                if (!carriers.isNullOrEmpty()) {
                    addAll(carriers)
                    // The fee comes from the first carrier only, and the cast throws if that
                    // element is not a CarrierModel.
                    val carrier = carriers.first() as ReturnsUIModel.CarrierModel
                    val carrierCost = getString(R.string.return_carrier_cost)
                    add(ReturnsUIModel.CarrierCostItem(carrier.fee, carrierCost))
                }
            }
            val buttons = ReturnsUIModel.ReturnButtonsHorizontal(
                ReturnButtonData(R.string.return_back, R.drawable.ic_arrow_back, action = ReturnCarrierFirstOptionListener(this@ReturnCarrierFragment)),
                ReturnButtonData(R.string.return_submit_order, 0, action = ReturnCarrierSecondOptionListener(this@ReturnCarrierFragment)),
            )
            // The adapter list is built in a fixed order: the label and summary header, then
            // carriers, then the cost row, then the buttons item. Index 0 is always the label item.
            adapter.submitList(header + carrierItems + listOf<ReturnsUIModel>(buttons))
        }

        // A non-null id adds the success screen on top of this one with a back stack entry, while
        // null shows a toast.
        viewModel.returnLiveData.observe(viewLifecycleOwner) { id ->
            if (id != null) {
                val activity = requireActivity()
                activity.supportFragmentManager.beginTransaction().apply {
                    addToBackStack("ReturnSuccessFragment")
                    add(R.id.fragmentContainer, ReturnSuccessFragment())
                    commit()
                }
            } else {
                Toast.makeText(requireContext(), "Not successful!!!", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun showPlaceholder() {
        // The empty state sends the user back a step instead of showing a placeholder.
        requireActivity().onBackPressed()
    }

    override fun hidePlaceholder() {
        val model = viewModel
        // This is an index into currentList, which onViewCreated builds, so it relies on that
        // fixed layout.
        val selectedPosition = adapter.selectedPosition
        // Index 0 holds the label item and never a carrier, so a selected position of 0 means no
        // carrier is chosen.
        val carrierCode = if (selectedPosition != 0) {
            (adapter.currentList[selectedPosition] as ReturnsUIModel.CarrierModel).code
        } else {
            ""
        }
        // With no carrier chosen, no request is sent and nothing visible happens.
        if (carrierCode.isNotEmpty()) {
            val timestamp = model.returnableOrder.orderTimestamp
            // Gives "claim" when the claimable flag is true, "return" when it is false or null,
            // and an empty string when the live data holds no value.
            val kind = model.returnableProductsLiveData.value?.let { returnable ->
                if (returnable._data?._isClaimable == true) "claim" else "return"
            } ?: ""

            val products = model.returnableProducts.map { product ->
                val isGiftCard = product.compensation.key == "REFUND_GIFT_CARD"
                // Image ids of -1 are dropped, so [5, -1, -1] becomes [5]. A missing exchange id
                // becomes 0.
                ReturnedProductParam(
                    comment = product.comment,
                    compensation = if (isGiftCard) "REFUND" else product.compensation.key,
                    id = product.product._id ?: "",
                    imageIds = product.imageIds.filter { it != -1 },
                    quantity = product.quantity,
                    reasonCode = product.reason.first,
                    replacementVariantId = product.exchange.id ?: 0,
                    giftcardConsent = isGiftCard,
                )
            }

            val request = ReturnRequest(carrierCode, timestamp, kind, products)
            val interactor = model.interactor
            val submission = interactor.oneShopApi.createReclamation(request)
            // The chosen carrier code is passed to the observer along with the view model, and the
            // subscription joins the disposables that onDestroyView clears.
            model.disposables.add(submission.compose(interactor.applySchedulers()).subscribeWith(ReturnRequestedObserver(model, carrierCode)))
        }
    }
}
