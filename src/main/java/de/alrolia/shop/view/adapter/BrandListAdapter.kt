/*
 * Shows brands in a RecyclerView: an optional first row holding the whole hardcodedBrands list, an
 * optional next row holding upcomingBrands, then one row per entry of brands, drawn as a label row
 * or a brand row by its isLabel flag. getItemCount, getItemViewType and getItem all offset
 * positions by the same count of header rows, 0 to 2, so those three must change together.
 * BrandFilter matches three source lists against a text constraint in performFiltering, which
 * android.widget.Filter runs off the main thread. publishResults then writes the three filtered
 * lists, in order, into brands, hardcodedBrands and upcomingBrands and calls resultsCallback.
 */
package de.alrolia.shop.view.adapter

import android.view.LayoutInflater
import android.widget.Button
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapter.ViewHolderBase
import callbacks.BrandFilterCallback
import app.ui.binding.ContainerTextBinding
import databinding.ItemBrandBinding
import app.ui.binding.ItemBrandLabelBinding
import app.ui.binding.ToggleLayoutBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.brand.Brand
import app.shop.callbacks.BrandEventsListener
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale
import base.BaseProductsAdapter
import holders.BrandItemHolder
import holders.HardcodedBrandsHolder
import holders.UpcomingBrandsHolder
import holders.BrandLabelHolder

class BrandListAdapter : BaseProductsAdapter<RecyclerView.ViewHolder, Any>() {
    /**
     * Assigning any of the three lists refreshes the whole list at once, since rows shift when a
     * header row appears or disappears.
     */
    var brands: List<Brand> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var hardcodedBrands: List<Brand> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var upcomingBrands: List<Brand> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var listener: BrandEventsListener? = null
    /**
     * Starts with three empty sources, so filtering before another filter is assigned yields no
     * rows.
     */
    var filter: BrandFilter? = BrandFilter(null, null, null)
    /**
     * Holds results.count of the last published filter: matching brands plus one for each
     * non-empty second and third list, which is not the adapter's row count.
     */
    var filteredCount = 0
    var resultsCallback: BrandFilterCallback? = null

    /**
     * Example: hardcodedBrands non-empty, upcomingBrands empty and four brands give 1 + 0 + 4 = 5
     * rows.
     */
    override fun getItemCount(): Int = (if (hardcodedBrands.isEmpty()) 0 else 1) +
        (if (upcomingBrands.isEmpty()) 0 else 1) + brands.size

    /**
     * A brand inside one of the horizontal lists changed; section 0 or 1 is that list's row.
     */
    fun notifyItemChangedInSection(section: Int, index: Int) = notifyItemChanged(section)

    /**
     * Rows hold no selection of their own, so there is nothing left over to clear when the
     * filtered lists replace them.
     */
    fun clearSelection() {}

    /**
     * The unchecked cast expects each holder from onCreateViewHolder to be a ViewHolderBase; it
     * lets a holder receive either a whole list or a single Brand.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: Any, position: Int) = (holder as ViewHolderBase<Any>).bind(position, item)

    /**
     * View types are layout resource ids, which onCreateViewHolder switches on. delta counts the
     * rows before the upcoming row: with both lists non-empty, position 0 is the hardcoded row and
     * 1 the upcoming row; with only upcoming, that row sits at 0.
     */
    override fun getItemViewType(position: Int): Int {
        var delta = 0
        if (!hardcodedBrands.isEmpty()) {
            if (position == 0) {
                return R.layout.item_brands_hardcoded_horizontal_list
            }
            delta++
        }
        if (!upcomingBrands.isEmpty()) {
            if (position == delta) {
                return R.layout.item_brands_upcoming_horizontal_list
            }
        }
        // Past the header rows getItem returns a Brand, so isLabel picks between a label row and a
        // brand row.
        if ((getItem(position) as Brand).isLabel) {
            return R.layout.item_filter_brand_label
        }
        return R.layout.item_brand
    }

    // The horizontal lists come first, followed by the single brands.
    override fun getItem(position: Int): Any = when {
        position == 0 && hardcodedBrands.isNotEmpty() -> hardcodedBrands
        position == 0 && upcomingBrands.isNotEmpty() -> upcomingBrands
        // With both lists present, position 1 is the upcoming row; otherwise it falls through to
        // the else branch, which subtracts the header count, e.g. with one header row position 1
        // maps to brands[0].
        position == 1 && hardcodedBrands.isNotEmpty() && upcomingBrands.isNotEmpty() -> upcomingBrands
        else -> brands[position - ((if (hardcodedBrands.isEmpty()) 0 else 1) + (if (upcomingBrands.isEmpty()) 0 else 1))]
    }

    /**
     * Each branch inflates its layout without attaching it to parent and looks up child views by
     * id. A missing child throws a NullPointerException naming that id, and an unknown view type
     * throws an Exception with the type in its message.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            R.layout.item_brands_hardcoded_horizontal_list -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_brands_hardcoded_horizontal_list, parent, false)
                // Stays at recyclerView unless label is missing, so the error names the first
                // absent view.
                var missingId = R.id.recyclerView
                val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
                if (label != null) {
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    if (recyclerView != null) {
                        val layout = view as LinearLayout
                        return HardcodedBrandsHolder(
                            ContainerTextBinding(1, recyclerView, layout, label),
                            listener,
                            resultsCallback,
                        )
                    }
                } else {
                    missingId = R.id.label
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            R.layout.item_brands_upcoming_horizontal_list -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_brands_upcoming_horizontal_list, parent, false)
                var missingId = R.id.recyclerView
                val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
                if (label != null) {
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    if (recyclerView != null) {
                        val layout = view as LinearLayout
                        return UpcomingBrandsHolder(
                            ToggleLayoutBinding(0, recyclerView, layout, label),
                            listener,
                            resultsCallback,
                        )
                    }
                } else {
                    missingId = R.id.label
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            R.layout.item_filter_brand_label -> {
                BrandLabelHolder(
                    ItemBrandLabelBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView),
                )
            }

            R.layout.item_brand -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brand, parent, false)
                // missingId moves ahead with each lookup, so the thrown message names whichever
                // view was not found.
                var missingId = R.id.brand_title
                val brandTitle = ViewBindings.findChildViewById<TextView>(view, R.id.brand_title)
                if (brandTitle != null) {
                    missingId = R.id.follow_button
                    val followButton = ViewBindings.findChildViewById<Button>(view, R.id.follow_button)
                    if (followButton != null) {
                        val layout = view as RelativeLayout
                        return BrandItemHolder(
                            ItemBrandBinding(layout, brandTitle, followButton),
                            listener,
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                throw java.lang.Exception("This view type:$i")
            }
        }
    }

    /**
     * Copies the three lists into LinkedLists, with null read as empty, so later changes to the
     * caller's lists do not alter what is filtered.
     */
    inner class BrandFilter(
        brands: List<Brand>?,
        upcomingBrands: List<Brand>?,
        labelBrands: List<Brand>?,
    ) : Filter() {
        var sourceBrands: List<Brand> = LinkedList(brands ?: emptyList<Brand>())
        var upcomingSourceBrands: List<Brand> = LinkedList(upcomingBrands ?: emptyList<Brand>())
        var labelSourceBrands: List<Brand> = LinkedList(labelBrands ?: emptyList<Brand>())

        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredBrands = ArrayList<Brand>()
            val filteredUpcomingBrands = ArrayList<Brand>()
            val filteredLabels = ArrayList<Brand>()
            val results = FilterResults()

            filterInto(sourceBrands, constraint, filteredBrands)
            filterInto(upcomingSourceBrands, constraint, filteredUpcomingBrands)
            filterInto(labelSourceBrands, constraint, filteredLabels)

            results.values = arrayListOf<ArrayList<Brand>>(filteredBrands, filteredUpcomingBrands, filteredLabels)
            // Example: 5 matching brands, 2 matching upcoming brands and no labels give a count of
            // 5 + 1 + 0 = 6.
            results.count = filteredBrands.size + (if (filteredUpcomingBrands.isEmpty()) 0 else 1) + (if (filteredLabels.isEmpty()) 0 else 1)
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            val filteredBrands = results.values as List<List<Brand>>
            filteredCount = results.count
            clearSelection()
            // Each assignment goes through a setter that calls notifyDataSetChanged before
            // resultsCallback hears that the filter was applied.
            brands = filteredBrands[0]
            hardcodedBrands = filteredBrands[1]
            upcomingBrands = filteredBrands[2]

            notifyDataSetChanged()

            resultsCallback?.onFilterApplied()
        }

        private fun filterInto(source: List<Brand>, constraint: CharSequence, filteredBrands: MutableList<Brand>) {
            // An empty constraint keeps every source entry and leaves isChecked untouched.
            if (constraint.isEmpty()) {
                filteredBrands.addAll(source)
            } else {
                // Pattern and names are both lowercased with the default locale and trimmed of
                // leading and trailing characters up to space, then matched as substrings; e.g. '
                // oak ' matches 'Oak Tree'.
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (brand in source) {
                    if (brand.name.lowercase(Locale.getDefault()).trim { it <= ' ' }.contains(filterPattern)) {
                        filteredBrands.add(brand)
                    }

                    // With a non-empty constraint every label brand in the source is marked
                    // checked, whether or not its name matched.
                    if (brand.isLabel) brand.isChecked = true
                }
            }
        }
    }
}
