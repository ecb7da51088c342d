/*
 * Lists the orders that can be returned and sends the user on from the one they pick. onCreateView
 * marks step 1 in the returns activity, starts loading orders in the view model shared with the
 * activity, and builds the binding. onViewCreated then attaches the adapter and observes two
 * LiveData values: the order list fills the adapter, and the status decides which fragment is
 * added to the container. onLabelSelected, called back by the adapter, sets that status, and
 * onDestroyView resets the shared state so the next visit starts from page 1.
 */
package de.alrolia.shop.view.fragment

import app.account.ReturnInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import de.alrolia.shop.R
import de.alrolia.shop.common.sendEmail
import de.alrolia.shop.view.activity.ReturnsActivity
import de.alrolia.shop.view.adapter.ReclaimsAdapter
import de.alrolia.shop.viewmodel.ReturnsViewModel
import viewbinding.ChipItemBinding

/**
 * Shows the list of returnable orders and opens the products or completion step for the selected order.
 */
class ReturnableOrdersFragment : InjectableReturnableOrdersFragment(), LabelCallback {
    private val viewModelDelegate: ReturnsViewModel by activityViewModels()
    private val viewModel get() = viewModelDelegate

    private var binding: ChipItemBinding? = null
    private val reclaimsAdapter by lazy { ReclaimsAdapter(this) }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding?.recyclerView as RecyclerView?)?.adapter = reclaimsAdapter
        viewModel.returnableOrdersLiveData.observe(viewLifecycleOwner) {
            reclaimsAdapter.submitList(it)
        }
        viewModel.returnableOrderStatusLiveData.observe(viewLifecycleOwner) {
            // Empty opens completion and Loading opens product selection. Every other state, such
            // as the Failed value set in onDestroyView, leaves the screen as it is.
            when (it) {
                is UploadState.Empty -> {
                    // The fragment is added rather than replaced, so this list stays underneath,
                    // and the back stack entry lets Back return to it.
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .addToBackStack("ReturnableProductsCompletionFragment")
                        .add(
                            R.id.fragmentContainer,
                            ReturnableProductsCompletionFragment(),
                            null,
                        )
                        .commit()
                }

                is UploadState.Loading -> {
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .addToBackStack(ReturnableProductsFragment.TAG)
                        .add(
                            R.id.fragmentContainer,
                            ReturnableProductsFragment(),
                            null,
                        )
                        .commit()
                }

                else -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (requireActivity() as? ReturnsActivity)?.updateStepView(1)
        // Loading starts before the observers exist. LiveData hands its latest value to an
        // observer when it becomes active, so a result that arrives early is still shown.
        viewModel.loadReturnableOrders()
        val view = inflater.inflate(R.layout.fragment_returnable_orders, container, false)
        // If the layout has no ordersRecyclerView, this throws at once.
        val ordersRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.ordersRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ordersRecyclerView),
            )
        binding = ChipItemBinding(1, ordersRecyclerView, view as ConstraintLayout)
        return binding?.rootView!!
    }

    /**
     * Resets the returnable orders state kept in the shared view model.
     */
    override fun onDestroyView() {
        with(viewModel) {
            // These resets make the next loadReturnableOrders call start from an empty list on
            // page 1, and they leave a status that triggers no navigation.
            disposables.clear()
            page = 1
            ordersReturnable.clear()
            returnableOrdersLiveData.value = emptyList()
            returnableOrderStatusLiveData.value = UploadState.Failed
        }
        super.onDestroyView()
    }

    override fun onLabelSelected(item: ReclaimsAdapter.ReturnItem.ReturnsOrderItem) {
        // Orders of type Other cannot go through the return steps here, so the user gets an email
        // to the contact address instead.
        when (item.orderInfo) {
            is ReturnInfo.Other -> {
                requireContext().sendEmail(getString(R.string.contact_email))
            }

            else -> with(viewModel) {
                // ReturnableProductsFragment reads this field in onViewCreated to build its
                // header.
                returnableOrder = item
                // A status with a line break leads to product selection, otherwise straight to completion.
                with(item.orderStatus.contains("\n")) {
                    // A status of "A\nB" sets Loading, and the products fragment then loads the
                    // details itself in onCreateView. A status of "A" sets Empty, and the details
                    // are loaded here.
                    if (this) {
                        returnableOrderStatusLiveData.value = UploadState.Loading
                    } else {
                        returnableOrderStatusLiveData.value = UploadState.Empty
                        loadReturnDetails()
                    }
                }
            }
        }
    }
}
