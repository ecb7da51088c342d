/*
 * Shows second-hand products plus a load-more row in a ListAdapter that diffs SecondHandItem
 * entries. Each item type maps to its layout id as view type. onCreateViewHolder inflates that
 * layout, checks its child views and builds the matching holder. onBindViewHolder hands the item
 * to the holder's bind, which ignores items of the wrong type. Product row clicks reach
 * onItemClick through ProductClickListener2. The load-more row calls onLoadMore and shows either
 * its progress bar or its text, based on loadInProgress.
 */
package de.alrolia.shop.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.binding.DraweeTextBinding
import app.ui.binding.ToggleLayoutBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.SecondHandProductResponse

class SecondHandProductsAdapter(
    private val onLoadMore: () -> Unit,
    private val onItemClick: (SecondHandProductResponse) -> Unit,
) : ListAdapter<SecondHandProductsAdapter.SecondHandItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Data classes give structural equality, which the diff callback depends on.
     */
    sealed class SecondHandItem {
        data class UserProduct(val data: SecondHandProductResponse) : SecondHandItem()
        data class LoadMoreButton(val loadInProgress: Boolean = false) : SecondHandItem()
    }

    /**
     * The when needs no else branch because it covers every subclass of the sealed class.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is SecondHandItem.UserProduct -> {
                R.layout.second_hand_product_item
            }
            is SecondHandItem.LoadMoreButton -> {
                R.layout.second_hand_load_more_item
            }
        }

    /**
     * Every holder created here extends BaseViewHolder, so the cast holds for both view types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).apply {
            bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every child view is required; the first missing one is reported by its resource name.
        when (viewType) {
            R.layout.second_hand_load_more_item -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.second_hand_load_more_item, parent, false)
                // The load-more row needs load_more and loading_in_progress, and its root must be
                // a ConstraintLayout.
                var missingId = R.id.load_more
                val loadMore = ViewBindings.findChildViewById<TextView>(view, R.id.load_more)
                if (loadMore != null) {
                    missingId = R.id.loading_in_progress
                    val loadingInProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading_in_progress)
                    if (loadingInProgress != null) {
                        val layout = view as ConstraintLayout
                        return LoadMoreViewHolder(
                            ToggleLayoutBinding(1, loadingInProgress, layout, loadMore),
                            onLoadMore,
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            R.layout.second_hand_product_item -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.second_hand_product_item, parent, false)
                // Eight children are checked in order, and the first missing one is reported.
                // product_item_overlay and resell_text are only checked for presence and are not
                // passed to the binding.
                var missingId = R.id.product_actual_price
                val productActualPrice = ViewBindings.findChildViewById<TextView>(view, R.id.product_actual_price)
                if (productActualPrice != null) {
                    missingId = R.id.product_description
                    val productDescription = ViewBindings.findChildViewById<TextView>(view, R.id.product_description)
                    if (productDescription != null) {
                        missingId = R.id.product_image
                        val productImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.product_image)
                        if (productImage != null) {
                            missingId = R.id.product_item_overlay
                            if (ViewBindings.findChildViewById<View>(view, R.id.product_item_overlay) != null) {
                                missingId = R.id.product_size
                                val productSize = ViewBindings.findChildViewById<TextView>(view, R.id.product_size)
                                if (productSize != null) {
                                    missingId = R.id.product_title
                                    val productTitle = ViewBindings.findChildViewById<TextView>(view, R.id.product_title)
                                    if (productTitle != null) {
                                        missingId = R.id.resell_background
                                        val resellBackground =
                                            ViewBindings.findChildViewById<View>(view, R.id.resell_background)
                                        if (resellBackground != null) {
                                            missingId = R.id.resell_text
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.resell_text) != null) {
                                                val layout = view as ConstraintLayout
                                                return ProductViewHolder(
                                                    DraweeTextBinding(
                                                        layout,
                                                        productActualPrice,
                                                        productDescription,
                                                        productImage,
                                                        productSize,
                                                        productTitle,
                                                        resellBackground,
                                                    ),
                                                    onItemClick,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> throw IllegalStateException("No such view in SecondHandProductsAdapter")
        }
    }

    /**
     * The default bind does nothing; subclasses override it.
     */
    open inner class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        open fun bind(item: SecondHandItem) = Unit
    }

    inner class ProductViewHolder(
        private val binding: DraweeTextBinding,
        val onProductClick: (SecondHandProductResponse) -> Unit,
    ) : BaseViewHolder(binding) {

        /**
         * A wrong item type is skipped by the safe cast, and a null data field leaves the row
         * unchanged.
         */
        override fun bind(item: SecondHandItem) {
            (item as? SecondHandItem.UserProduct)?.apply {
                if (data != null) {
                    binding.apply {
                        // Brand name, product name and size fill three text fields of the binding.
                        oldPriceText.text = data.brand.name
                        subtitleText.text = data.name
                        priceText.text = data.size
                        // Only the binding's divider view receives the product click listener.
                        divider.setOnClickListener(
                            ProductClickListener2(this@ProductViewHolder, item),
                        )
                        // Dots in the gross price's string form become commas, and a euro sign is
                        // appended. A value that prints as 12.5 shows as "12,5 €".
                        titleText.text =
                            "${data.prices.gross.toString().replace(".", ",")} €"

                        // With no images, an empty string is passed.
                        imageView.setImageURI(data.images.firstOrNull() ?: "")
                    }
                }
            }
        }
    }

    inner class LoadMoreViewHolder(
        val binding: ToggleLayoutBinding,
        val onLoadMoreClick: () -> Unit,
    ) : BaseViewHolder(binding) {

        /**
         * Shows the progress bar and hides the text while loading, and does the reverse otherwise.
         * The container's click listener is set in both states.
         */
        override fun bind(item: SecondHandItem) {
            (item as? SecondHandItem.LoadMoreButton)?.let {
                binding.apply {
                    (view as ProgressBar).isVisible = it.loadInProgress
                    textView.isVisible = !it.loadInProgress
                    (container).setOnClickListener {
                        onLoadMoreClick.invoke()
                    }
                }
            }
        }
    }

    companion object {
        private const val LOAD_MORE_INDEX = 0

        /**
         * Both checks use equals, so a changed entry counts as a different item rather than a
         * content change. For example, LoadMoreButton(false) becoming LoadMoreButton(true) is
         * handled as a removal and an insertion.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SecondHandItem>() {
            override fun areItemsTheSame(oldItem: SecondHandItem, newItem: SecondHandItem) = oldItem == newItem

            override fun areContentsTheSame(oldItem: SecondHandItem, newItem: SecondHandItem) = oldItem == newItem
        }
    }
}
