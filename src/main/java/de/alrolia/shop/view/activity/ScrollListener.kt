/*
 * Stores the last visible grid position in a shared IntRef and shows or hides favoriteFab from it.
 * onScrolled compares the stored position with the current one to detect upward movement.
 * onScrollStateChanged re-records it when scrolling stops.
 */
package de.alrolia.shop.view.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.view.adapter.layoutmanager.CustomGridLayoutManager
import kotlin.jvm.internal.Ref

// Shows the fab when the list is scrolled back up and hides it near the top or on fast downward scrolls.
internal class ScrollListener(private val positionRef: Ref.IntRef, private val activity: ProductListActivity): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Reads the first span's last visible item; another layout manager or an empty result
            // gives 0.
            val lastVisibleItem = (recyclerView.layoutManager as? CustomGridLayoutManager)?.findLastVisibleItemPositions(null)?.firstOrNull() ?: 0
            positionRef.element = lastVisibleItem
            if (lastVisibleItem < 2) {
                activity.binding.favoriteFab.visibility = View.INVISIBLE
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItem = (recyclerView.layoutManager as? CustomGridLayoutManager)?.findLastVisibleItemPositions(null)?.firstOrNull() ?: 0
        // Needs position above 2 and a drop of at least 2 from the stored value, e.g. stored 10,
        // now 7.
        if (lastVisibleItem > 2 && positionRef.element - lastVisibleItem > 1) {
            activity.binding.favoriteFab.visibility = View.VISIBLE
        } else {
            if (dy > 25) {
                activity.binding.favoriteFab.visibility = View.INVISIBLE
            }
        }
        // Recorded only on downward scrolls, so scrolling up keeps the larger value for the check
        // above.
        if (dy > 0) {
            positionRef.element =
                (recyclerView.layoutManager as? CustomGridLayoutManager)?.findLastVisibleItemPositions(null)?.firstOrNull() ?: 0
        }
    }
}
