/*
 * Renders brand filter values either as section label rows or as selectable brand rows, chosen by
 * each item's isLabel flag. Checked state comes from the base adapter's isChecked(pos). A checked
 * brand row gets colored text and a visible check image. Each brand row gets a
 * FilterValueClickListener built with this adapter, its position and its item. The nested
 * BrandFilter searches brand names case-insensitively as substrings and hands the matches to a
 * FilterListener.
 */
package de.alrolia.shop.view.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ItemBrandLabelBinding
import databinding.ItemFilterBrandBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.view.utils.ScarcityLabelFormatter
import java.util.LinkedList
import java.util.Locale

class FilterBrandAdapter(
    private val filterHelper: ScarcityLabelFormatter,
    private val context: Context,
    items: List<FilterValue>,
    checkedItems: List<FilterValue>,
) : FilterValueAdapter<RecyclerView.ViewHolder>() {

    init {
        this.filterValues = checkedItems
        setItems(items)
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can compare against
     * the layout directly.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).isLabel) {
        true -> R.layout.item_filter_brand_label
        false -> R.layout.item_filter_brand
    }

    /**
     * Any view type other than item_filter_brand gets a label holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == R.layout.item_filter_brand) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_brand, parent, false)
            // Every child view is required; the first missing one is reported by its resource name.
            var missingId = R.id.imageViewSelected
            val imageViewSelected = ViewBindings.findChildViewById<ImageView>(view, R.id.imageViewSelected)
            if (imageViewSelected != null) {
                // The root must be a RelativeLayout; it fills two slots of the binding.
                val layout = view as RelativeLayout
                val textViewBrandTitle = ViewBindings.findChildViewById<TextView>(view, R.id.textViewBrandTitle)
                if (textViewBrandTitle != null) {
                    return BrandViewHolder(ItemFilterBrandBinding(layout, imageViewSelected, layout, textViewBrandTitle))
                }
                missingId = R.id.textViewBrandTitle
            }
            // missingId still names imageViewSelected if that lookup failed, or textViewBrandTitle
            // if the title lookup failed.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        return LabelViewHolder(ItemBrandLabelBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))
    }

    /**
     * Label rows only get their name. Brand rows are styled from the checked state at pos.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: FilterValue, pos: Int) {
        if (item.isLabel) {
            (holder as LabelViewHolder).binding.apply {
                (secondaryView as TextView).text = item.name
            }
        } else {
            (holder as BrandViewHolder).apply {
                itemView.apply {
                    selectFilterValue(item, pos)
                    (binding.textViewBrandTitle as TextView).text = when {
                        // The color span covers the whole uiValue from 0 to its length. With
                        // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge would not take
                        // the color.
                        isChecked(pos) -> SpannableStringBuilder(item.uiValue).apply {
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(this@FilterBrandAdapter.context, R.color.login_text),
                                ),
                                0,
                                item.uiValue.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }

                        else -> item.uiValue

                    }

                    // isInvisible keeps the image's space, so the title does not shift when the
                    // check state changes.
                    binding.imageViewSelected.isInvisible = !isChecked(pos)
                    // A new listener is built on each bind so it carries the current position and
                    // item.
                    binding.rootView.setOnClickListener(FilterValueClickListener(this@FilterBrandAdapter, pos, item))
                }
            }
        }
    }

    inner class BrandViewHolder(val binding: ItemFilterBrandBinding) : RecyclerView.ViewHolder(binding.rootView)
    inner class LabelViewHolder(val binding: ItemBrandLabelBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * Searches over its own LinkedList copy of the items, so later changes to the passed list do
     * not change what is searched.
     */
    class BrandFilter(
        items: List<FilterValue>,
        private val listener: FilterListener,
    ) : Filter() {
        private val items: MutableList<FilterValue> = LinkedList(items)

        /**
         * An empty constraint returns every item. Otherwise the constraint and each name are
         * lowercased with the default locale and trimmed of control characters and spaces, then
         * tested as a substring. For example, " Ab " becomes "ab" and matches a brand named
         * "Fabric". A constraint of only spaces is not empty; it trims to "", and "" is contained
         * in every name, so all items match.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val nf: MutableList<FilterValue> = ArrayList()
            val results = FilterResults()
            val all = constraint.isEmpty()
            val sequence = items
            if (all) {
                nf.addAll(sequence)
            } else {
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (item in sequence) {
                    val brandSequence = item.name.lowercase(Locale.getDefault()).trim { it <= ' ' }
                    if (brandSequence.contains(filterPattern)) {
                        nf.add(item)
                    }
                }
            }
            results.values = nf
            results.count = nf.size

            return results
        }

        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults,
        ) {
            // android.widget.Filter calls this on the UI thread; values is always the list built
            // in performFiltering.
            listener.onFiltered(results.values as List<FilterValue>)
        }

        /**
         * Declared as a fun interface so callers can pass a lambda.
         */
        fun interface FilterListener {
            fun onFiltered(items: List<FilterValue>)
        }
    }
}
