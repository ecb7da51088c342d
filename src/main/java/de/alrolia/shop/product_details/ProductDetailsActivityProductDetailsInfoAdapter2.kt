/*
 * Factory that returns a new ProductInfoAdapter each time it is invoked, never a cached one.
 */
package de.alrolia.shop.product_details

object ProductDetailsActivityProductDetailsInfoAdapter2 : Function0<ProductInfoAdapter> {
    override fun invoke(): ProductInfoAdapter {
        return ProductInfoAdapter()
    }
}
