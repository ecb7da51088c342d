package adapter

import android.view.View
import android.view.ViewGroup

/**
 * The holder of a view type the adapter does not know: an empty view that binds nothing.
 */
class FallbackViewHolder(parent: ViewGroup) : GenericViewHolder<Nothing>(View(parent.context)) {
    override fun bind(position: Int, item: Nothing) {}
}
