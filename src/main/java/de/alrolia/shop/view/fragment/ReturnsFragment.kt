/*
 * Lists the user's returns, always followed by a single action row for starting a new request. The
 * presenter drives the list through `showLoading` and `showReturns`. The adapter and action row
 * are created lazily once per fragment instance and are reused across these calls. Tapping a
 * history item stores it as `selectedReturn` in the activity-scoped view model, then adds
 * `ReturnsDetailsFragment` on top on the back stack. The binding exists only between
 * `onCreateView` and `onDestroyView`.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBrandLabelBinding
import de.alrolia.shop.R
import de.alrolia.shop.presenter.ReturnsPresenter
import de.alrolia.shop.view.activity.ReturnsActivity
import de.alrolia.shop.view.adapter.ReclaimsAdapter
import de.alrolia.shop.viewmodel.ReturnsViewModel
import app.home.view.ReturnsView

class ReturnsFragment : InjectableReturnsFragment<ReturnsPresenter, ReturnsView>(), ReturnsView, ProductClickListener {

    private var binding: ItemBrandLabelBinding? = null
    override val progressBarId: Int = View.NO_ID
    /**
     * Throws if called while no view exists, because binding is set in onCreateView and cleared in
     * onDestroyView.
     */
    override fun createBinding() = binding!!
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and see
     * selectedReturn.
     */
    private val viewModel: ReturnsViewModel by activityViewModels()
    /**
     * Lazy because getString needs an attached context; it is built once and appended by both
     * showReturns and showLoading.
     */
    private val newReturnActionModel by lazy {
        ReclaimsAdapter.ReturnItem.ActionItem(
            getString(R.string.return_days),
            getString(R.string.return_new_request),
            ReturnableOrdersOpenListener(this)
        )
    }

    private val reclaimsAdapter by lazy {
        ReclaimsAdapter(returnsFragment = this)
    }

    /**
     * The step view is updated only when the host is a ReturnsActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // update step view
        (requireActivity() as? ReturnsActivity)?.updateStepView(0)

        val customLayout = inflater.inflate(R.layout.fragment_returns, container, false)
        val rootView = ViewBindings.findChildViewById<View>(customLayout, R.id.returnsRecyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${customLayout.resources.getResourceName(R.id.returnsRecyclerView)}")
        val layout = customLayout as FrameLayout
        // The recycler view is read back as secondaryView when the adapter is attached and
        // detached.
        binding = ItemBrandLabelBinding(layout, rootView, 0)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.secondaryView as RecyclerView?)?.adapter = reclaimsAdapter
    }

    override fun onDestroyView() {
        (binding?.secondaryView as RecyclerView?)?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onNoReturnsAvailable() {
    }

    override fun showReturns(items: List<ReclaimsAdapter.ReturnItem>) {
        // Two returns give return 1, return 2, then the new-request action row.
        val list = items + listOf(newReturnActionModel)
        reclaimsAdapter.submitList(list)
    }

    override fun showLoading() {
        // While loading, the list holds only the new-request action row.
        val list = arrayListOf<ReclaimsAdapter.ReturnItem>()
        list += newReturnActionModel
        reclaimsAdapter.submitList(list)
    }

    override fun onItemClick(item: ReclaimsAdapter.ReturnItem.ReturnHistoryItem) {
        // store selected return
        viewModel.selectedReturn = item

        // navigate to return details fragment
        val fragmentManager = requireActivity().supportFragmentManager
        // Using add rather than replace keeps this fragment beneath the details. A back press pops
        // the details fragment off the back stack.
        fragmentManager.beginTransaction()
            .addToBackStack(ReturnsDetailsFragment::class.simpleName)
            .add(R.id.fragmentContainer, ReturnsDetailsFragment(), null)
            .commit()
    }
}
