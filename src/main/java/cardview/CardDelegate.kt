package cardview

import android.graphics.drawable.Drawable
import androidx.cardview.widget.CardView

/**
 * The card side of a card's background: the card, its background drawable and the shadow padding
 * it takes (androidx CardView keeps its own CardViewDelegate package-private).
 */
interface CardDelegate {
    val cardView: CardView
    val cardBackground: Drawable
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
