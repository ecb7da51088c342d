/*
 * Reports a product tap with the holder's position, falling back to its layout position when that
 * is NO_POSITION, plus the product id.
 */
package de.alrolia.shop.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProductClickListener(val adapter: ProductsAdapter, val holder: ProductsAdapter.ProductDetailsViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.productActionListener?.onProductAction(
            if (holder.position == RecyclerView.NO_POSITION) holder.layoutPosition else holder.position,
            holder.product.id
        )
    }
}
