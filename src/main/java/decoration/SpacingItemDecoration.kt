package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between neighbouring items (half on each side of an item) and [bottomSpace]
 * pixels below every item. Items before [positionFilter] get no space.
 */
class SpacingItemDecoration(var spacing: Int = 0, var bottomSpace: Int = 0) : RecyclerView.ItemDecoration() {

    var positionFilter: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position < positionFilter) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(spacing / 2, 0, spacing / 2, bottomSpace)
    }
}
