package adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolderBase<out T>(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context = view.context
    /**
     * Item is non-null here, unlike GenericViewHolder.bind.
     */
    abstract fun bind(position: Int, item: @UnsafeVariance T)
}
