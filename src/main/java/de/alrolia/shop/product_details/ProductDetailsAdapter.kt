/*
 * Shows a product's images and style variants in one RecyclerView list. getItemViewType maps each
 * DisplayableItem to its layout resource, onCreateViewHolder inflates that layout and wraps its
 * root drawee view in the matching holder, and onBindViewHolder passes the item to the holder's
 * bind. Each holder reads its click callback once, when it is created, so onImageClick and
 * onStyleClick must be set before holders are first created; later changes do not reach existing
 * holders.
 */
package de.alrolia.shop.product_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.Style
import adapter.BindingViewHolder
import adapter.GenericViewHolder
import app.ui.binding.DraweeBinding
import app.ui.binding.DraweeLayoutBinding
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ProductDetailsAdapter : ListAdapter<ProductDetailsAdapter.DisplayableItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisplayableItem>() {
            // Identity and contents both use full equality, so a changed image URL or style is
            // diffed as a removal plus an insertion rather than an in-place update.
            override fun areItemsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem) = oldItem == newItem
        }
    }

    /**
     * Receives the adapter position of the tapped image.
     */
    var onImageClick: ((Int) -> Unit)? = null

    /**
     * Receives the tapped style's id and its adapter position.
     */
    var onStyleClick: ((String, Int) -> Unit)? = null

    /**
     * The layout id also serves as the view type, which is the value onCreateViewHolder switches
     * on.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DisplayableItem.DisplayableSimpleImage -> R.layout.item_product_details_images
        is DisplayableItem.DisplayableProductStyle -> R.layout.list_item_product_details_style
    }

    inner class ImagesViewHolder(val binding: DraweeLayoutBinding) : BindingViewHolder<DisplayableItem>(binding) {
        init {
            val listener = onImageClick
            if (listener != null) {
                (binding.secondaryView as SimpleDraweeView).setOnClickListener { listener(bindingAdapterPosition) }
            }
        }

        override fun bind(position: Int, data: DisplayableItem) {
            val item = data as DisplayableItem.DisplayableSimpleImage
            (binding.secondaryView as SimpleDraweeView).setImageURI(item.data)
        }
    }

    inner class StyleViewHolder(val binding: DraweeBinding) : BindingViewHolder<DisplayableItem>(binding) {
        /**
         * Set on every bind so the click handler, installed once in init, reports the style shown
         * now; before the first bind it is null and a click does nothing.
         */
        var boundItem: DisplayableItem.DisplayableProductStyle? = null

        init {
            val listener = onStyleClick
            if (listener != null) {
                (binding.primaryView as SimpleDraweeView).setOnClickListener { boundItem?.let { listener(it.data.id, bindingAdapterPosition) } }
            }
        }

        override fun bind(position: Int, data: DisplayableItem) {
            val item = data as DisplayableItem.DisplayableProductStyle
            boundItem = item
            (binding.secondaryView as SimpleDraweeView).setImageURI(item.data.getThumbImageUrl())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder classes extend BindingViewHolder, so this cast holds for every holder that
        // onCreateViewHolder creates.
        val genericHolder: GenericViewHolder<DisplayableItem> = holder as BindingViewHolder<DisplayableItem>
        val item = getItem(position)
        genericHolder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View? = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.item_product_details_images -> {
                // The inflated root is the drawee view itself
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val draweeView = view as SimpleDraweeView
                ImagesViewHolder(DraweeLayoutBinding(draweeView, draweeView, 0))
            }
            R.layout.list_item_product_details_style -> {
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val draweeView = view as SimpleDraweeView
                // The one root view becomes both primaryView and childView, so the click listener
                // sits on the same view that shows the thumbnail.
                StyleViewHolder(DraweeBinding(draweeView, draweeView, 1))
            }
            else -> throw IllegalArgumentException("no such view type: $viewType")
        }
    }

    /**
     * Because the class is sealed, the when in getItemViewType covers both cases without an else.
     */
    sealed class DisplayableItem {
        data class DisplayableSimpleImage(val data: String) : DisplayableItem()
        data class DisplayableProductStyle(val data: Style) : DisplayableItem()
    }
}

// The drawee views of the image and style rows under the names the holders use.
private val DraweeLayoutBinding.secondaryView get() = simpleDraweeView
private val DraweeBinding.primaryView get() = imageView
private val DraweeBinding.secondaryView get() = childView
