/*
 * Binds a CategoryTile to an UPDATE OR REPLACE keyed on its id, used by CategoryDaoImpl.updateAll,
 * where handleMultiple runs it once per tile and sums the changed rows.
 */
package app.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import de.alrolia.shop.model.response.category.CategoryTile

class CategoryUpdateAdapter(
    database: RoomDatabase,
) :
    EntityDeletionOrUpdateAdapter<CategoryTile>(
        database,
    ) {
    override fun createQuery(): String = "UPDATE OR REPLACE `category` SET `id` = ?,`name` = ?,`count` = ?,`photoUrl` = ?,`order` = ?,`foreignId` = ? WHERE `id` = ?"

    /**
     * Placeholders 1 to 6 set every column in the same order as the insert adapter, with position
     * going into count and sortOrder into order. Placeholder 7 repeats the id for the WHERE
     * clause, so a tile only updates the row with its own id, and a null id matches no row.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: CategoryTile) {
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.id)
        }

        if (entity.name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.name)
        }

        statement.bindLong(3, entity.position.toLong())

        if (entity.photoUrl == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.photoUrl)
        }

        statement.bindLong(5, entity.sortOrder.toLong())

        if (entity.foreignId == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.foreignId)
        }

        if (entity.id == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.id)
        }
    }
}
