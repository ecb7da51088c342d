package app.dao

import de.alrolia.shop.api.body.ProductItemBody

/**
 * Reads return all stored items as a mutable ArrayList.
 */
interface ProductItemDao {
    /**
     * Returns the current list of productItems
     */
    fun getAll(): ArrayList<ProductItemBody>

    /**
     * Delete all productItems.
     */
    fun deleteAll()

    fun insert(productItemBody: ProductItemBody): Long
}
