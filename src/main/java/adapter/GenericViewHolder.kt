package adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class GenericViewHolder<out T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context = itemView.context

    /**
     * Item may be null, so implementations must handle it.
     */
    abstract fun bind(position: Int, item: @UnsafeVariance T)

    /** A bind with payloads; without an override it binds the whole item again. */
    open fun update(item: @UnsafeVariance T, position: Int, payloads: List<Any>) = bind(position, item)
}
