/*
 * Resizes the size recycler to fit its rows whenever the size of layoutManager.c1() changes
 * between layout passes.
 */
package de.alrolia.shop.view.fragment

import android.view.ViewTreeObserver
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.jvm.internal.Ref

class SizeLayoutListener(
    val previousSize: Ref.IntRef,
    val layoutManager: FlexboxLayoutManager,
    val fragment: SecondHandSizeFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Assigning layoutParams requests another layout. Comparing against the shared
        // previousSize stops that from repeating on every pass.
        if (previousSize.element != layoutManager.c1().size) {
            fragment.binding!!.apply {
                sizeRecycler.layoutParams = fragment.binding!!.sizeRecycler.layoutParams.apply {
                    // Example: a sizeItem 40 px tall and 3 entries give a height of 120 px.
                    height = fragment.binding!!.sizeItem.height * layoutManager.c1().size
                }
            }

            previousSize.element = layoutManager.c1().size
        }
    }
}
