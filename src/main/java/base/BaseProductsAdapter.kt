package base

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters: holds the items, counts them and hands each one with its holder to
 * [bindItem].
 */
abstract class BaseProductsAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {

    val items: MutableList<T> = ArrayList()

    /** Positions the user has selected; single choice unless [Selection.isMultiSelect]. */
    class Selection {
        @JvmField var enabled = false
        var isMultiSelect = false
        val selectedItems: MutableSet<Int> = HashSet()
    }

    @JvmField val selection = Selection()

    fun isChecked(position: Int): Boolean = position in selection.selectedItems

    fun isItemSelected(position: Int): Boolean = isChecked(position)

    /** Marks or unmarks [position]; a single-choice list drops its other selection first. */
    fun selectItem(position: Int, selected: Boolean, notify: Boolean) {
        if (selected) {
            if (!selection.isMultiSelect) selection.selectedItems.clear()
            selection.selectedItems.add(position)
        } else {
            selection.selectedItems.remove(position)
        }
        if (notify) notifyDataSetChanged()
    }

    /** Flips [position] and returns whether it was selected before (FilterBrandActivity then takes the value out). */
    fun toggleSelection(position: Int): Boolean {
        val wasChecked = isChecked(position)
        selectItem(position, !wasChecked, false)
        return wasChecked
    }

    fun refreshItem(position: Int) = notifyItemChanged(position)

    /** Replaces the items and redraws the list. */
    @Suppress("UNCHECKED_CAST")
    open fun setItems(items: List<*>) {
        this.items.clear()
        this.items.addAll(items as List<T>)
        notifyDataSetChanged()
    }

    open fun getItem(position: Int): T = items[position]

    /** Replaces the items with [list]; null empties the list. */
    open fun submitList(list: MutableList<T>?) = setItems(list.orEmpty())

    fun isSelected(position: Int): Boolean = isChecked(position)

    /** The list still shows its loading state while no item has arrived. */
    open fun isLoading(): Boolean = items.isEmpty()

    override fun getItemCount(): Int = items.size

    abstract fun bindItem(holder: VH, item: T, position: Int)

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, getItem(position), position)
    }
}
