/*
 * Shows a product's size variants in a bottom sheet. Its settings and result callback come from an
 * activity-scoped ProductSizeViewModel, read while the dialog and view are created. onCreateDialog
 * runs first and, in "onSelectSizeClick" mode, installs the add-to-cart bar. onCreateView builds
 * the binding by hand, sets the list's bottom margin and creates the adapter. onViewCreated then
 * attaches the adapter. Adapter clicks and the bar both go through SizeListener, which forwards to
 * the view model's listener and decides whether to dismiss.
 */
package de.alrolia.shop.product_size

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.callbacks.ResultListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.FragmentProductSizeDialogBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.view.adapter.VariantsAdapter

class ProductSizeDialogFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Default bottom margin for the list when no add-to-cart bar sits below it.
         */
        private const val INITIAL_VALUE: Int = 0
    }

    private val viewModel by activityViewModels<ProductSizeViewModel>()
    /**
     * Assigned in onCreateView. BottomSheetShowListener reads its selected variant when the bar is
     * tapped.
     */
    lateinit var productSizeAdapter: VariantsAdapter
    private var binding: FragmentProductSizeDialogBinding? = null

    /**
     * Public so that BottomSheetShowListener can route the bar's click through the same path as
     * adapter clicks.
     */
    val sizeListener = SizeListener()

    inner class SizeListener : ResultListener<Variant> {
        // The view model's listener is always told. The sheet only closes when a variant was
        // actually chosen, so a null selection keeps it open.
        override fun onVariantSelected(variant: Variant?) {
            viewModel.listener?.onVariantSelected(variant)
            variant?.let {
                dismiss()
            }
        }

        override fun onVariantConfirmed(variant: Variant?) {
            viewModel.listener?.onVariantConfirmed(variant)
            // In "onSelectSizeClick" mode the sheet stays open after a confirm. In any other mode,
            // including a null click action, it closes.
            if (viewModel.clickAction != "onSelectSizeClick") {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Only this mode gets the docked add-to-cart bar and the matching list margin set in
        // onCreateView.
        if ("onSelectSizeClick" == viewModel.clickAction) {
            dialog.setOnShowListener(
                BottomSheetShowListener(
                    dialog,
                    this
                )
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var marginBottom = INITIAL_VALUE
        val view = inflater.inflate(R.layout.fragment_product_size_dialog, container, false)

        // Required child views are looked up in order; the first missing one fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val closeButton: ImageButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.closeButton)
            ?: throw missingView(R.id.closeButton)
        val recyclerViewProductsSize: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewProductsSize)
            ?: throw missingView(R.id.recyclerViewProductsSize)
        val textViewSizePopupTitle: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.textViewSizePopupTitle)
            ?: throw missingView(R.id.textViewSizePopupTitle)
        val fragmentBinding = FragmentProductSizeDialogBinding(
            view as ConstraintLayout,
            closeButton,
            recyclerViewProductsSize,
            textViewSizePopupTitle
        )
        binding = fragmentBinding
        fragmentBinding.closeButton.setOnClickListener { dismiss() }
        // The "title" argument is read as a string resource id, not as text.
        arguments?.let {
            fragmentBinding.textViewSizePopupTitle.setText(it.getInt("title"))
        }
        if ("onSelectSizeClick" == viewModel.clickAction) {
            // Reserves room at the bottom of the list so its last rows are not hidden behind the
            // add-to-cart bar.
            marginBottom = resources.getDimensionPixelSize(R.dimen.material_design_margin_septuple)
        }
        val layoutParams = fragmentBinding.recyclerViewProductsSize.layoutParams as ConstraintLayout.LayoutParams
        // Keeps the existing start, top and end margins and replaces only the bottom one.
        layoutParams.setMargins(layoutParams.marginStart, layoutParams.topMargin, layoutParams.marginEnd, marginBottom)
        // The adapter gets sizeListener for its callbacks. It takes the view model's current
        // selection once, as the initial choice; later changes to that LiveData are not watched
        // here.
        productSizeAdapter = VariantsAdapter(
            viewModel.priceFormatter,
            viewModel.imageLoader,
            requireContext(),
            sizeListener,
            viewModel.selectedVariant.value,
            viewModel.isSizeSelectable
        )
        // With no variant list set, the adapter keeps whatever items it starts with.
        viewModel.variants?.let { productSizeAdapter.setItems(it) }
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept past the view's lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having set the binding just before this call.
        binding!!.let {
            val layoutManager = LinearLayoutManager(context)
            it.recyclerViewProductsSize.layoutManager = layoutManager
            it.recyclerViewProductsSize.adapter = productSizeAdapter
        }
    }
}
