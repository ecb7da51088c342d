/*
 * Forwards a click on a second-hand product row to the holder's product callback, passing that
 * row's product data.
 */
package de.alrolia.shop.view.adapter

import android.view.View

class ProductClickListener2(
    val productViewHolder: SecondHandProductsAdapter.ProductViewHolder,
    val item: SecondHandProductsAdapter.SecondHandItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (item as SecondHandProductsAdapter.SecondHandItem.UserProduct).let {
            productViewHolder.onProductClick.invoke(it.data)
        }
    }
}
