/*
 * Shows colour filter values as a list of swatches, each with a name and a tick on the selected
 * ones. Values are sorted by name whenever a list is submitted. Each bind first lets the base
 * adapter record the value's selection through selectFilterValue. It then draws the swatch, border
 * and tick from that state and attaches a FilterValueClickListener for the row. The secondary
 * constructor hands over the ticked values before the list, and view holders wrap a binding built
 * by hand from the inflated item_filter_color layout.
 */
package de.alrolia.shop.view.adapter
import androidx.viewbinding.ViewBindings

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.foundation.text.x_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder

import de.alrolia.shop.R
import de.alrolia.shop.model.response.filter.FilterValue

import app.ui.binding.ItemProductBinding

import java.util.Collections

class ColorFilterAdapter() : FilterValueAdapter<RecyclerView.ViewHolder>("color") {
    /** All colours of the list, and those ticked already. */
    constructor(values: List<FilterValue>, checked: List<FilterValue>) : this() {
        updateFilterValues(checked)
        // values is copied with toMutableList, so the sort in submitList reorders the copy and
        // leaves the caller's list as it was.
        submitList(values.toMutableList())
    }

    override fun submitList(list: MutableList<FilterValue>?) {
        // Sorts in place by name with case ignored before the base adapter sees the list; for
        // example Blue, black, Azure becomes Azure, black, Blue.
        Collections.sort(list, FilterNameComparator())
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.item_filter_color, parent, false)
        // missingId always holds the id looked up last, so a failed lookup makes the exception
        // name that child; with frameLayout present but imageViewChecked absent, it reports
        // imageViewChecked.
        var missingId = R.id.frameLayout
        val frameLayout = ViewBindings.findChildViewById<View>(view, R.id.frameLayout) as FrameLayout?
        if (frameLayout != null) {
            missingId = R.id.imageViewChecked
            val imageViewChecked = ViewBindings.findChildViewById<View>(view, R.id.imageViewChecked) as ImageView?
            if (imageViewChecked != null) {
                // The inflated root must be a LinearLayout; it is passed to the binding twice and
                // is the row that receives clicks in bindItem.
                val layout = view as LinearLayout
                missingId = R.id.simpleDraweeColorView
                val colorView = ViewBindings.findChildViewById<View>(view, R.id.simpleDraweeColorView) as SimpleDraweeView?
                if (colorView != null) {
                    missingId = R.id.textViewColorName
                    val nameView = ViewBindings.findChildViewById<View>(view, R.id.textViewColorName) as TextView?
                    if (nameView != null) {
                        // bindItem writes the name into badgeView, casts priceView to
                        // SimpleDraweeView and casts titleView to ImageView, so these binding
                        // fields must end up holding nameView, colorView and imageViewChecked.
                        val binding = ItemProductBinding(layout, frameLayout, imageViewChecked, layout, colorView, nameView)
                        return ColorViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: FilterValue, position: Int) {
        val viewHolder = holder as ColorViewHolder
        // Runs before isSelected is read further down for the tick.
        selectFilterValue(item, position)
        val itemId = item.id
        with(viewHolder.binding) {
            badgeView.text = item.name
            val colorView = priceView as SimpleDraweeView
            // Resource URI of the drawable that shows this color
            val uri = Uri.Builder().scheme("res").path(x_2.d0(itemId).toString()).build()
            colorView.setImageURI(ImageRequestBuilder.newBuilderWithSource(uri).build().sourceUri)

            // White and nocolor, matched with case ignored, get a grey swatch border and every
            // other colour a transparent one; if the hierarchy has no rounding params, the call is
            // skipped.
            if (!"white".equals(itemId, ignoreCase = true) && !"nocolor".equals(itemId, ignoreCase = true)) {
                colorView.hierarchy.roundingParams?.setBorderColor(
                    ContextCompat.getColor(colorView.context, R.color.transparent)
                )
            } else {
                colorView.hierarchy.roundingParams?.setBorderColor(
                    ContextCompat.getColor(colorView.context, R.color.color_gray_4c555555)
                )
            }

            val checkView = titleView as ImageView
            // INVISIBLE rather than GONE keeps the tick's space, so the row layout does not shift
            // when the selection changes.
            checkView.visibility = if (isSelected(position)) View.VISIBLE else View.INVISIBLE
            // Exact-case match: white and nocolor get the black tick, and every other id gets the
            // white one.
            val imgId = if (itemId == "white" || itemId == "nocolor") R.drawable.ic_check_black else R.drawable.ic_check_white
            checkView.setImageResource(imgId)
            (root as LinearLayout).setOnClickListener(FilterValueClickListener(this@ColorFilterAdapter, position, item))
        }
    }

    /**
     * itemView is the binding root, which must be a LinearLayout.
     */
    inner class ColorViewHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root as LinearLayout)
}
