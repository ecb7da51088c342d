/*
 * Turns a list of care instructions, each a source category string plus a numeric code, into
 * RecyclerView rows that show a matching icon and label. onCreateViewHolder inflates each row,
 * checks its two required child views and wraps them in a binding held by WashingViewHolder. On
 * bind, the holder picks a drawable and a string resource from the source and code pair and passes
 * both to showLabelAndIcon. List updates go through ListAdapter with diffCallback, which compares
 * WashingInfo values by source and code.
 */
package de.alrolia.shop.product_details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.BindingViewHolder
import databinding.ListItemProductDetailsWashingDataBinding
import de.alrolia.shop.R

class WashingDataAdapter : ListAdapter<WashingDataAdapter.WashingInfo, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_product_details_washing_data, parent, false)
        // Id reported when a required child view is missing from the inflated row
        var missingId = R.id.washingImageView
        val washingImageView = ViewBindings.findChildViewById<android.view.View>(view, R.id.washingImageView) as ImageView?
        if (washingImageView != null) {
            // Each lookup that succeeds moves missingId on to the next view to check, so a failure
            // at the text view reports washingTextView rather than washingImageView.
            missingId = R.id.washingTextView
            val washingTextView = ViewBindings.findChildViewById<android.view.View>(view, R.id.washingTextView) as TextView?
            if (washingTextView != null) {
                // The cast expects the row layout's root to be a ConstraintLayout; any other root
                // type throws ClassCastException here rather than the missing-view error below.
                val binding =
                    ListItemProductDetailsWashingDataBinding(view as ConstraintLayout, washingImageView, washingTextView)
                return WashingViewHolder(binding)
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // of the id that missingId last held.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Holder for one row: bind resolves the resources for the item, and showLabelAndIcon writes
     * them into the two views of this binding.
     */
    inner class WashingViewHolder(val binding: ListItemProductDetailsWashingDataBinding) : BindingViewHolder<WashingInfo>(binding) {

        override fun bind(
            position: Int,
            item: WashingInfo,
        ) {
            // Lookup has two levels: source picks the category and code picks the variant. For
            // example, source "iron" with code 3 shows ic_pd_washing_iron3 and the iron3 string. A
            // source not listed here, or a code outside the range listed for its source (such as
            // "dry" with 4), makes no call, so the row's views are not changed.
            val code = item.code
            when (item.source) {
                "bleach" ->
                    when (code) {
                        1 -> showLabelAndIcon(R.drawable.ic_pd_washing_bleach1, context.resources.getString(R.string.bleach1))
                        2 -> showLabelAndIcon(R.drawable.ic_pd_washing_bleach2, context.resources.getString(R.string.bleach2))
                        3 -> showLabelAndIcon(R.drawable.ic_pd_washing_bleach3, context.resources.getString(R.string.bleach3))
                    }
                "iron" ->
                    when (code) {
                        1 -> showLabelAndIcon(R.drawable.ic_pd_washing_iron1, context.resources.getString(R.string.iron1))
                        2 -> showLabelAndIcon(R.drawable.ic_pd_washing_iron2, context.resources.getString(R.string.iron2))
                        3 -> showLabelAndIcon(R.drawable.ic_pd_washing_iron3, context.resources.getString(R.string.iron3))
                        4 -> showLabelAndIcon(R.drawable.ic_pd_washing_iron4, context.resources.getString(R.string.iron4))
                    }
                "wash" ->
                    when (code) {
                        1 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash1, context.resources.getString(R.string.wash1))
                        2 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash2, context.resources.getString(R.string.wash2))
                        3 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash3, context.resources.getString(R.string.wash3))
                        4 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash4, context.resources.getString(R.string.wash4))
                        5 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash5, context.resources.getString(R.string.wash5))
                        6 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash6, context.resources.getString(R.string.wash6))
                        7 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash7, context.resources.getString(R.string.wash7))
                        8 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash8, context.resources.getString(R.string.wash8))
                        9 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash9, context.resources.getString(R.string.wash9))
                        10 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash10, context.resources.getString(R.string.wash10))
                        11 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash11, context.resources.getString(R.string.wash11))
                        12 -> showLabelAndIcon(R.drawable.ic_pd_washing_wash12, context.resources.getString(R.string.wash12))
                    }
                "dry" ->
                    when (code) {
                        1 -> showLabelAndIcon(R.drawable.ic_pd_washing_dry1, context.resources.getString(R.string.dry1))
                        2 -> showLabelAndIcon(R.drawable.ic_pd_washing_dry2, context.resources.getString(R.string.dry2))
                        3 -> showLabelAndIcon(R.drawable.ic_pd_washing_dry3, context.resources.getString(R.string.dry3))
                    }
                "care", "professional" ->
                    when (code) {
                        1 -> showLabelAndIcon(R.drawable.ic_pd_washing_care1, context.resources.getString(R.string.care1))
                        2 -> showLabelAndIcon(R.drawable.ic_pd_washing_care2, context.resources.getString(R.string.care2))
                        3 -> showLabelAndIcon(R.drawable.ic_pd_washing_care3, context.resources.getString(R.string.care3))
                        4 -> showLabelAndIcon(R.drawable.ic_pd_washing_care4, context.resources.getString(R.string.care4))
                        5 -> showLabelAndIcon(R.drawable.ic_pd_washing_care5, context.resources.getString(R.string.care5))
                    }
            }
        }

        /**
         * Writes the resolved label into the text view and the drawable into the image view of
         * this holder's binding.
         */
        fun showLabelAndIcon(
            @DrawableRes imageId: Int,
            label: String,
        ) {
            binding.washingTextView.text = label
            binding.washingImageView.setImageResource(imageId)
        }
    }

    /**
     * The cast holds because onCreateViewHolder only returns WashingViewHolder, which extends
     * BindingViewHolder<WashingInfo>.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as BindingViewHolder<WashingInfo>).bind(position, getItem(position))
    }

    /**
     * Value type for one care instruction; equals and hashCode are written by hand over both
     * fields, so two instances with the same source and code count as the same entry.
     */
    class WashingInfo(
        val source: String,
        val code: Int,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WashingInfo) return false

            if (source != other.source) return false
            if (code != other.code) return false

            return true
        }

        /**
         * Combines the same two fields that equals compares, so equal values hash equally; for
         * "wash" with 5 the result is 31 times the hash of "wash", plus 5.
         */
        override fun hashCode(): Int {
            var result = source.hashCode()
            result = 31 * result + code
            return result
        }

        override fun toString(): String = "ProductDetailsWashingInformation(src=$source, code=$code)"
    }

    companion object {
        /**
         * Both callbacks use the same full-value equality, so a row whose source or code changes
         * is treated as a removal plus an insertion rather than an in-place content update.
         */
        val diffCallback =
            object : DiffUtil.ItemCallback<WashingInfo>() {
                override fun areItemsTheSame(
                    oldItem: WashingInfo,
                    newItem: WashingInfo,
                ) = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: WashingInfo,
                    newItem: WashingInfo,
                ) = oldItem == newItem
            }
    }
}
