/*
 * Supplies the shared UPDATE that sets a category's photoUrl by id, skipping categories whose
 * parent's own foreignId is '_root'.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class CategoryPhotoUpdateStatement(
    database: RoomDatabase,
) :
    SharedSQLiteStatement(
        database,
    ) {
    override fun createQuery(): String = "UPDATE category SET photoUrl = ? WHERE id = ? AND foreignId NOT IN (SELECT id FROM category WHERE foreignId = '_root')"
}
