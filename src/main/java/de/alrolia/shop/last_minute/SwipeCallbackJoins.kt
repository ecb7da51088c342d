/*
 * g routes ItemTouchHelper's callbacks to short-named methods: getMovementFlags goes to b,
 * onChildDraw to d, onMove to e and onSwiped to f, so a subclass fills in only those.
 * DrawableLookup.r and the two ViewHolder extensions give drawable loading, the item view and the
 * adapter position under short names.
 */
package de.alrolia.shop.last_minute

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Joins SwipeSimpleCallback's short names to ItemTouchHelper.Callback and the resource lookup it uses. */
object SwipeCallbackJoins {
    /** ItemTouchHelper.Callback under its short member names: b flags, d draw, e move, f swiped; c swipe and d drag directions. */
    abstract class g : ItemTouchHelper.Callback() {
        /**
         * START and END follow the layout direction, so swiping works both ways and flips in
         * right-to-left layouts.
         */
        val c: Int = ItemTouchHelper.START or ItemTouchHelper.END
        val d: Int = 0

        abstract fun b(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int

        /**
         * By default this draws as ItemTouchHelper does, moving the item by dX and dY.
         */
        open fun d(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) =
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        abstract fun e(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder?)

        abstract fun f(viewHolder: RecyclerView.ViewHolder, direction: Int)

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = b(recyclerView, viewHolder)

        override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) =
            d(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            e(recyclerView, viewHolder, target)
            // This is always false, so ItemTouchHelper never counts a drag as a finished move,
            // whatever e does.
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = f(viewHolder, direction)
    }
}

/** AppCompatResources.getDrawable under its short name. */
object DrawableLookup {
    /**
     * AppCompatResources also inflates vector drawables on older platform versions.
     */
    fun r(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}

internal val RecyclerView.ViewHolder.a: View get() = itemView

/**
 * The position can be RecyclerView.NO_POSITION (-1) while the holder is being removed or the
 * adapter has pending changes.
 */
internal fun RecyclerView.ViewHolder.g(): Int = bindingAdapterPosition
