/*
 * Handles two kinds of click by type code. Code 0 opens the details activity's image zoom at the
 * first image, with the list's title; any other code handles a carousel product tap in a products
 * adapter.
 */
package de.alrolia.shop.product_details

import android.view.View
import de.alrolia.shop.view.adapter.ProductsAdapter

class ProductClickListener(private val type: Int, private val owner: Any, private val extra: Any) : View.OnClickListener {
    private fun onImageClick(activity: ProductDetailsActivity, imageListState: ProductDetailsState.ImageListState) {
        val title = imageListState.title
        activity.openImageZoom(imageListState.imageUrls, 0, title)
    }

    private fun onProductClick(adapter: ProductsAdapter, holder: ProductsAdapter.CarouselProductViewHolder) {
        // Nothing happens without a filter listener. With one, an empty viewMore reports the
        // product, and a non-empty one fires the header listener's title click instead.
        if (adapter.filterListener != null) {
            if (holder.product.viewMore.isEmpty()) {
                // selectedFilter must be set or !! throws; the position is reported one lower, so
                // adapter position 3 gives 2.
                adapter.filterListener!!.onCarouselProductClick(holder.product, adapter.selectedFilter!!, holder.bindingAdapterPosition - 1)
            } else {
                val listener = adapter.headerListener
                if (listener != null) {
                    listener.onCarouselTitleClick()
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> onImageClick(owner as ProductDetailsActivity, extra as ProductDetailsState.ImageListState)
            else -> onProductClick(owner as ProductsAdapter, extra as ProductsAdapter.CarouselProductViewHolder)
        }
    }
}
