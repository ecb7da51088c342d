/*
 * Binds a CategoryTile to an INSERT OR REPLACE into category, so a tile whose id already exists
 * replaces that row instead of failing.
 */
package app.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import de.alrolia.shop.model.response.category.CategoryTile

class CategoryInsertAdapter(
    database: RoomDatabase,
) :
    EntityInsertionAdapter<CategoryTile>(
        database,
    ) {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `category` (`id`,`name`,`count`,`photoUrl`,`order`,`foreignId`) VALUES (?,?,?,?,?,?)"

    /**
     * Placeholders follow the column list: position goes into count and sortOrder into order. Each
     * nullable string is bound as NULL when absent rather than passed to bindString, so a missing
     * photoUrl or foreignId is stored as NULL.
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
    }
}
