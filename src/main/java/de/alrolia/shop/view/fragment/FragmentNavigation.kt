package de.alrolia.shop.view.fragment

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.jvm.internal.Ref

/** Leaves this fragment's destination: back to the previous one in its navigation graph. */
internal fun Fragment.goBack() {
    findNavController().popBackStack()
}

/**
 * Keeps the height of the sizes list equal to the height of its wrapped chip rows: when the rows
 * measure another height than last time, the list is laid out again with that height.
 */
internal class FlexboxHeightLayoutListener(
    private val lastMeasuredHeight: Ref.IntRef,
    private val layoutManager: FlexboxLayoutManager,
    private val fragment: SecondHandSizeFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val recycler = fragment.view?.findViewById<android.view.View>(de.alrolia.shop.R.id.sizes_recycler) ?: return
        val height = layoutManager.flexLines.sumOf { it.crossSize }
        if (height > 0 && height != lastMeasuredHeight.element) {
            lastMeasuredHeight.element = height
            recycler.layoutParams = recycler.layoutParams.apply { this.height = height }
        }
    }
}
