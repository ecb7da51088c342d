/*
 * Callbacks for adding or removing a product and for actions by product id.
 */
package app.shop.callbacks

import de.alrolia.shop.model.response.product.Product

interface ProductListener {
    fun onProductAdded(product: Product)
    fun onProductRemoved(product: Product)
    fun onProductAction(action:Int, productId: String)
}
