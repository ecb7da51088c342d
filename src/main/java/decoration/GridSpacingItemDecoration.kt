package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between the columns of a grid of [spanCount] columns and below every row;
 * items before [positionFilter] get no space.
 */
class GridSpacingItemDecoration(private val spacing: Int, private val spanCount: Int, private val positionFilter: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position < positionFilter) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val column = (position - positionFilter) % spanCount
        // each column gives up its share of the gaps, so all columns stay as wide
        outRect.set(column * spacing / spanCount, 0, spacing - (column + 1) * spacing / spanCount, spacing)
    }
}
