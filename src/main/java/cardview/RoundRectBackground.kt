package cardview

import android.graphics.Rect

/**
 * A card's rounded-rectangle background drawable, inset by its elevation when the card uses compat
 * padding (androidx CardView keeps its own RoundRectDrawable package-private).
 */
interface RoundRectBackground {
    var elevation: Float
    var useCompatPadding: Boolean
    var preventCornerOverlap: Boolean
    val radius: Float
    fun updateBounds(bounds: Rect?)
    fun invalidateSelf()
}
