/*
 * Handles clicks whose behaviour is chosen by type. Type 0 treats a ProductInfoAdapter as an
 * accordion in which at most one row is open, tracked by adapter.selectedPosition with -1 meaning
 * none. Any other type forwards a product to the adapter's productActionListener. owner and data
 * must match the branch's expected types, or the casts throw ClassCastException.
 */
package de.alrolia.shop.product_details

import android.view.View
import adapter.GenericViewHolder
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.view.adapter.ProductsAdapter

class ClickHandler(private val owner: GenericViewHolder<*>, private val data: Any, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {

                with(owner as ProductInfoAdapter.InformationViewHolder) {
                    val adapter = data as ProductInfoAdapter
                    val oldPosition = adapter.selectedPosition
                    val position = bindingAdapterPosition
                    // The three cases: nothing open opens this row, the open row closes itself,
                    // and a different row opens while the old one is refreshed.
                    if (oldPosition == -1) {
                        // If there is no any opened item
                        adapter.selectedPosition = position
                        expand()

                    } else if (oldPosition == position) {
                        // If the same item was clicked
                        adapter.selectedPosition = -1
                        collapse()
                    } else {
                        // Some item was opened yet
                        expand()
                        // This has to run before selectedPosition is overwritten so the previously
                        // open row is rebound; opening row 5 while row 2 is open notifies row 2
                        // and then stores 5.
                        adapter.notifyItemChanged(adapter.selectedPosition, 0)
                        adapter.selectedPosition = position
                    }
                }
            }
            else -> {
                with(owner as ProductsAdapter.ProductDetailsViewHolder) {
                    val product = data as Product
                    val adapter = bindingAdapter as ProductsAdapter
                    // With no listener the click does nothing at all, not even the favourite
                    // toggle.
                    if (adapter.productActionListener != null) {
                        // Only logged-out users get the favourite flag flipped locally with the
                        // row redrawn; for logged-in users the listener alone handles it.
                        if (!adapter.sharedPreferences.isLoggedIn()) {
                            product.isFavourite = !product.isFavourite
                            adapter.notifyItemChanged(layoutPosition)
                        }
                        adapter.productActionListener?.onProductAdded(product)
                    }
                }
            }
        }
    }


}
