/*
 * Measures the add-to-cart bar and sets the coordinator's bottom margin to the bar's height. It
 * then asks the frame to lay out again so the new margin applies.
 */
package de.alrolia.shop.product_size

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

class MeasureAndLayoutRunnable(
    private val layout: CoordinatorLayout?,
    private val view: View,
    private val container: FrameLayout?
) : Runnable {
    override fun run() {
        val layoutParams = layout?.layoutParams as ViewGroup.MarginLayoutParams
        // UNSPECIFIED lets the bar report its natural size; the zero passed with it is ignored.
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        // Keep the sheet content clear of the add-to-cart bar
        layoutParams.bottomMargin = view.measuredHeight
        container?.requestLayout()
    }
}
