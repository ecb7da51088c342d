/*
 * When the size sheet appears, inflates an add-to-cart bar and docks it at the bottom of the
 * sheet's container frame. It then posts a runnable that lifts the coordinator above the bar.
 * Tapping the bar sends the adapter's currently selected variant to the fragment's size listener.
 */
package de.alrolia.shop.product_size

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.alrolia.shop.R

class BottomSheetShowListener(private val bottomSheetDialog: BottomSheetDialog, private val fragment: ProductSizeDialogFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val bottomSheet = dialog as BottomSheetDialog
        val container: CoordinatorLayout? = bottomSheet.findViewById(R.id.coordinator)
        val frameLayout: FrameLayout? = bottomSheet.findViewById(R.id.container)
        // The view is inflated without a parent, so it gets no layout params from one; full-width,
        // wrap-height params are set explicitly below.
        val view = bottomSheetDialog.layoutInflater.inflate(R.layout.layout_pick_size_add_to_cart, null)
        view.findViewById<View>(R.id.addToShoppingCart)?.setOnClickListener {
            fragment.sizeListener.onVariantSelected(fragment.productSizeAdapter.selectedVariant)
        }
        // Pin the add-to-cart bar to the bottom of the sheet container
        val layoutParams = FrameLayout.LayoutParams(-1, -2)
        layoutParams.gravity = Gravity.BOTTOM
        view.layoutParams = layoutParams
        frameLayout?.addView(view)
        // Posting delays measurement until the bar is attached and the current layout pass is
        // done.
        view.post(MeasureAndLayoutRunnable(container, view, frameLayout))
    }
}
