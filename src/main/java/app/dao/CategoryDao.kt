package app.dao

import androidx.lifecycle.LiveData
import de.alrolia.shop.model.response.category.CategoryTile

/**
 * observeAll re-emits whenever the table changes, while getAll is a single blocking read.
 * upsertAll clears the table before inserting.
 */
interface CategoryDao {
    /**
     * Returns the current list of categories
     */
    fun observeAll(): LiveData<List<CategoryTile>>

    /**
     * Returns the current list of categories
     */
    fun getAll(): ArrayList<CategoryTile>

    /**
     * Update a categories in the database. If the product does not exists do not insert.
     */
    fun updateAll(categories: ArrayList<CategoryTile>): Int

    /**
     * Sets the photo URL of the category with [id], unless its parent is a top-level category.
     */
    fun updatePhotoUrl(id: String, photoUrl: String): Int

    /**
     * Delete all category tile.
     */
    fun deleteAll()

    /**
     * Replaces all stored categories with [categories] in one transaction.
     */
    fun upsertAll(categories: ArrayList<CategoryTile>): List<Long>
}
