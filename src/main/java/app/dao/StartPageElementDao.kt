package app.dao

import de.alrolia.shop.model.database.model.ElementModel

/**
 * A null type binds SQL NULL, which equals nothing, so lookups by a null type return an empty
 * list.
 */
interface StartPageElementDao {
    /**
     * Returns the current list of startPageElements by type list
     */
    fun getByTypes(types: List<String?>): ArrayList<ElementModel?>

    /**
     * Returns the current list of startPageElements by type
     */
    fun getByType(type: String?): ArrayList<ElementModel?>

    /**
     * Returns the current list of startPageElements by type
     */
    fun getByTypeList(type: String?): ArrayList<ElementModel?>

    /**
     * Insert a startPageElement in the database. If the startPageElement already exists, replace it.
     */
    fun insertAll(startPageElement: List<ElementModel>)

    /**
     * Delete all startPageElement tile.
     */
    fun deleteAll()
}
