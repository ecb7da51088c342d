package base

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters: holds the items, counts them and hands each one with its holder to
 * [bindItem].
 */
abstract class BaseProductsAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {

    val items: MutableList<T> = ArrayList()

    /** Replaces the items and redraws the list. */
    @Suppress("UNCHECKED_CAST")
    open fun setItems(items: List<*>) {
        this.items.clear()
        this.items.addAll(items as List<T>)
        notifyDataSetChanged()
    }

    open fun getItem(position: Int): T = items[position]

    /** The list still shows its loading state while no item has arrived. */
    open fun isLoading(): Boolean = items.isEmpty()

    override fun getItemCount(): Int = items.size

    abstract fun bindItem(holder: VH, item: T, position: Int)

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, getItem(position), position)
    }
}
