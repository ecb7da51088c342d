/*
 * Factory that makes a new ProductDetailsAdapter per call, the same adapter type the image factory
 * creates.
 */
package de.alrolia.shop.product_details

object ProductDetailsActivityProductDetailsStylesAdapter2 : Function0<ProductDetailsAdapter> {
    override fun invoke(): ProductDetailsAdapter {
        return ProductDetailsAdapter()
    }
}
