/*
 * Shows displayable values as bordered text items that can be selected, in single- or multi-select
 * mode chosen by constructor. The view holder reports taps back through onItemChanged, which keeps
 * selectedItems and unselectedItems as a split of items and redraws the list; setItems resets all
 * three. With showSelectedFirst, rows list selected values first and unselected ones after.
 */
package de.alrolia.shop.view.adapter

import adapter.BrandViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.databinding.ItemTextViewWithBorderBinding
import de.alrolia.shop.model.Displayable
import de.alrolia.shop.view.activity.ItemCallback
import de.alrolia.shop.view.activity.StringCallback

class SelectableTextAdapter<T : Displayable> private constructor(
    private val clickListener: StringCallback,
    private val type: String, private var multiSelect: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemCallback<T> {

    /**
     * The one-argument form gives single selection with an empty type; passing a type turns on
     * multi-select.
     */
    constructor(onClickListener: StringCallback) : this(onClickListener, type = "", multiSelect = false)
    constructor(onClickListener: StringCallback, type: String) : this(onClickListener, type = type, multiSelect = true)

    /**
     * When true, taps that would deselect a value are ignored.
     */
    var deselectLocked = false
    private val selectionEnabled: Boolean = true

    var showSelectedFirst = false

    private var items: List<T> = ArrayList()
    private var selectedItems = ArrayList<T>()
    private var unselectedItems = ArrayList<T>()

    override fun getItemCount() = items.size

    override fun onItemChanged(item: T, selected: Boolean) {
        if (selected) {
            if (multiSelect) {
                selectedItems.add(item)
                unselectedItems.remove(item)
            } else {

                // Single-select: everything except the chosen value becomes unselected, and the
                // chosen one is the only selection.
                unselectedItems = ArrayList(items)
                unselectedItems.remove(item)

                selectedItems.clear()
                selectedItems.add(item)
            }
            notifyDataSetChanged()
        } else {
            if (!deselectLocked) {
                unselectedItems.add(item)
                selectedItems.remove(item)
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with((holder as BrandViewHolder)) {
        // Example: items [a, b, c] with b selected gives rows b, a, c; if the two lists don't
        // cover a position, the row falls back to items[position].
        val item = if (showSelectedFirst) {
            when {
                selectedItems.size > position -> selectedItems[position]
                unselectedItems.size > (position - selectedItems.size) -> unselectedItems[(position - selectedItems.size)]
                else -> items[position]
            }
        } else {
            items[position]
        }

        val selected = selectionEnabled && selectedItems.contains(item)
        this.item = item
        this.type = this@SelectableTextAdapter.type
        binding.textView.text = item.uiValue
        binding.textView.isSelected = selected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ItemTextViewWithBorderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandViewHolder(itemBinding, this, clickListener)
    }

    /**
     * allItems is kept by reference while the selection is copied; unselectedItems becomes
     * allItems minus the selection.
     */
    fun setItems(allItems: ArrayList<T>, selectedItems: ArrayList<T>) {
        this.items = allItems
        this.selectedItems = ArrayList(selectedItems)
        this.unselectedItems = difference(selectedItems, allItems)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Returns the elements of list2 that list1 doesn't contain, keeping list2's order.
         */
        private fun <T> difference(list1: List<T>, list2: List<T>): ArrayList<T> {
            return ArrayList(list2.filter { list1.contains(it).not() })
        }
    }
}
