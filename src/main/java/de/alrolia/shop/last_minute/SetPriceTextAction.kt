/*
 * A callable that writes a product's display price and its retail currency into a row's price
 * text, then clears the product's price-changed flag.
 */
package de.alrolia.shop.last_minute

import adapter.ProductsViewHolder
import de.alrolia.shop.model.utils.ViewUtils

class SetPriceTextAction(
    private val holder: ProductsViewHolder,
    private val product: LastMinuteProductModel,
) : () -> Unit {

    override fun invoke() {
        ViewUtils.animateTextChange(holder.binding.productPrice, 100L)
        holder.binding.productPrice.text = "${product.displayPrice} ${product.retailPrice.currency}"
        product.wasDisplayPriceChanged = false
    }
}
