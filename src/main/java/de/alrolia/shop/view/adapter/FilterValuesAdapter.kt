package de.alrolia.shop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.model.response.filter.FilterValue

/**
 * A list of filter values (sizes, colours, genders, prices, categories) that the user ticks. A tap
 * toggles the value in [checkedValues] (or makes it the only one when not [multiSelect]) and tells
 * [onChanged].
 */
class FilterValuesAdapter(
    private val multiSelect: Boolean = true,
    private val onChanged: () -> Unit = {},
) : RecyclerView.Adapter<FilterValuesAdapter.ValueViewHolder>() {

    data class Item(val value: FilterValue, val checked: Boolean)

    val checkedValues: MutableList<FilterValue> = ArrayList()

    var allValues: List<FilterValue> = emptyList()

    var items: List<Item> = emptyList()

    /** Replaces the values and the ticked ones. */
    fun setItems(all: List<FilterValue>, checked: List<FilterValue>) {
        allValues = all
        submitItems(checked)
    }

    /** Replaces the ticked values. */
    fun submitItems(checked: List<FilterValue>) {
        checkedValues.clear()
        checkedValues.addAll(checked)
        items = buildItems(checkedValues, allValues)
        refresh()
    }

    @Suppress("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
        return ValueViewHolder(view)
    }

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.value.uiValue
        holder.textView.isChecked = item.checked
        holder.textView.setOnClickListener { toggle(item.value) }
    }

    private fun toggle(value: FilterValue) {
        if (checkedValues.contains(value)) {
            checkedValues.remove(value)
        } else {
            if (!multiSelect) checkedValues.clear()
            checkedValues.add(value)
        }
        items = buildItems(checkedValues, allValues)
        refresh()
        onChanged()
    }

    class ValueViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    companion object {
        /** One row per value, in the values' order, ticked when among [checked]. */
        @JvmStatic
        fun buildItems(checked: List<FilterValue>, all: List<FilterValue>): List<Item> =
            all.map { Item(it, checked.contains(it)) }
    }
}
