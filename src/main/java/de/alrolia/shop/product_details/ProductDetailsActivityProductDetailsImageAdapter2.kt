/*
 * Factory that returns a new ProductDetailsAdapter on each call; no instance is cached or shared.
 */
package de.alrolia.shop.product_details

object ProductDetailsActivityProductDetailsImageAdapter2 : Function0<ProductDetailsAdapter> {
    override fun invoke(): ProductDetailsAdapter {
        return ProductDetailsAdapter()
    }
}
