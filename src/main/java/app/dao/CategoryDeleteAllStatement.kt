/*
 * Supplies the SQL that empties the category table, compiled once and shared by
 * CategoryDaoImpl.deleteAll.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class CategoryDeleteAllStatement(
    database: RoomDatabase,
) :
    SharedSQLiteStatement(
        database,
    ) {
    override fun createQuery(): String = "DELETE FROM category"
}
