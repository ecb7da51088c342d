/*
 * Stores start page elements in the start_page_elements table and reads them back by type. Five
 * columns are plain strings. The polymorphic data payload is written by the insert adapter as a
 * tag byte plus serialized bytes, and ElementDataDecoder turns it back into objects on every read.
 * The three readers share one row mapping and differ only in their WHERE clause. Writes run inside
 * transactions, and each pooled query or shared statement is handed back in a finally block.
 */
package app.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.serialization.ElementDataDecoder
import de.alrolia.shop.model.converter.DualCustomConverter
import de.alrolia.shop.model.database.model.BaseElementData
import de.alrolia.shop.model.database.model.BannerDataModel as BannerElementData
import de.alrolia.shop.model.database.model.ElementModel
import de.alrolia.shop.model.database.model.HeadlineDataModel
import de.alrolia.shop.model.database.model.NavbarDataModel
import de.alrolia.shop.model.database.model.ProductsCarouselDataModel
import de.alrolia.shop.model.database.model.ProductsTeaserDataModel
import de.alrolia.shop.model.database.model.SliderDataModel
import de.alrolia.shop.model.database.model.TeasersDataModel

class StartPageElementDaoImpl(private val database: RoomDatabase) : StartPageElementDao {
    /**
     * Every reader passes the raw data blob, or null, to this decoder, so it has to understand the
     * tag bytes written by the insert adapter.
     */
    private val decoder = ElementDataDecoder

    /**
     * Built once per DAO; insertAll hands it the whole list, reusing one compiled INSERT OR
     * REPLACE, so an element with an existing id replaces that row.
     */
    private val insertAdapter = object : EntityInsertionAdapter<ElementModel>(database) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `start_page_elements` (`id`,`name`,`startDate`,`endDate`,`type`,`data`) VALUES (?,?,?,?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: ElementModel) {
            if (entity.id == null) statement.bindNull(1) else statement.bindString(1, entity.id)
            if (entity.name == null) statement.bindNull(2) else statement.bindString(2, entity.name)
            if (entity.startDate == null) statement.bindNull(3) else statement.bindString(3, entity.startDate)
            if (entity.endDate == null) statement.bindNull(4) else statement.bindString(4, entity.endDate)
            if (entity.type == null) statement.bindNull(5) else statement.bindString(5, entity.type)
            // Tags 0 to 6 follow the order of the branches below, and each branch serializes with
            // its own type's serializer. Adding a data type therefore needs a new tag here and a
            // matching case in the decoder, and renumbering a tag changes how existing rows
            // decode. For example, a HeadlineDataModel is stored as byte 1 followed by its encoded
            // bytes.
            val data: BaseElementData? = entity.data
            // The first byte tags the concrete data type, followed by the serialized payload
            val encoded: ByteArray? = when (data) {
                // A missing payload and any data type without a branch are both stored as NULL in
                // the data column.
                null -> null
                is SliderDataModel -> byteArrayOf(0) + DualCustomConverter.encode(SliderDataModel.serializer(), data).toByteArray()
                is HeadlineDataModel -> byteArrayOf(1) + DualCustomConverter.encode(HeadlineDataModel.serializer(), data).toByteArray()
                is NavbarDataModel -> byteArrayOf(2) + DualCustomConverter.encode(NavbarDataModel.serializer(), data).toByteArray()
                is TeasersDataModel -> byteArrayOf(3) + DualCustomConverter.encode(TeasersDataModel.serializer(), data).toByteArray()
                is BannerElementData -> byteArrayOf(4) + DualCustomConverter.encode(BannerElementData.serializer(), data).toByteArray()
                is ProductsTeaserDataModel -> byteArrayOf(5) + DualCustomConverter.encode(ProductsTeaserDataModel.serializer(), data).toByteArray()
                is ProductsCarouselDataModel -> byteArrayOf(6) + DualCustomConverter.encode(ProductsCarouselDataModel.serializer(), data).toByteArray()
                else -> null
            }
            if (encoded == null) statement.bindNull(6) else statement.bindBlob(6, encoded)
        }
    }

    private val deleteStatement = StartPageElementDeleteAllStatement(database)

    /**
     * Returns every element whose type equals type. A null type binds NULL, and since type = NULL
     * is never true in SQL, the list is then empty. A row with a NULL id makes the !! throw
     * NullPointerException; other NULL columns stay null in the model.
     */
    override fun getByTypeList(type: String?): ArrayList<ElementModel?> {
        val sql = "SELECT * FROM start_page_elements WHERE type = ?"
        // Pooled query with one argument; it goes back to the pool in the finally block.
        val stmt = RoomSQLiteQuery.acquire(sql, 1)
        if (type == null) stmt.bindNull(1) else stmt.bindString(1, type)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, stmt, false, null)
        try {
            val idIdx = getColumnIndexOrThrow(cursor, "id")
            val nameIdx = getColumnIndexOrThrow(cursor, "name")
            val startIdx = getColumnIndexOrThrow(cursor, "startDate")
            val endIdx = getColumnIndexOrThrow(cursor, "endDate")
            val typeIdx = getColumnIndexOrThrow(cursor, "type")
            val dataIdx = getColumnIndexOrThrow(cursor, "data")
            // cursor.count presizes the list; no match gives an empty list.
            val out = ArrayList<ElementModel?>(cursor.count)
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(idIdx)) null else cursor.getString(idIdx)
                val name = if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx)
                val startDate = if (cursor.isNull(startIdx)) null else cursor.getString(startIdx)
                val endDate = if (cursor.isNull(endIdx)) null else cursor.getString(endIdx)
                val t = if (cursor.isNull(typeIdx)) null else cursor.getString(typeIdx)
                val blob = if (cursor.isNull(dataIdx)) null else cursor.getBlob(dataIdx)
                val data = decoder.decode(blob)
                out.add(ElementModel(id!!, name, startDate, endDate, t, data))
            }
            return out
        } finally {
            cursor.close()
            stmt.release()
        }
    }

    /**
     * All elements are written in one transaction, so either every element is stored or none is;
     * elements sharing an id end with the last one in the list.
     */
    override fun insertAll(startPageElement: List<ElementModel>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(startPageElement)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Empties start_page_elements; the shared statement is released even if the delete throws.
     */
    override fun deleteAll() {
        database.assertNotSuspendingTransaction()
        val stmt = deleteStatement.acquire()
        database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteStatement.release(stmt)
        }
    }

    /**
     * Same query, binding and row mapping as getByTypeList, including the empty result for a null
     * type.
     */
    override fun getByType(type: String?): ArrayList<ElementModel?> {
        val sql = "SELECT * FROM start_page_elements WHERE type = ?"
        val stmt = androidx.room.RoomSQLiteQuery.acquire(sql, 1)
        if (type == null) stmt.bindNull(1) else stmt.bindString(1, type)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, stmt, false, null)
        try {
            val idIdx = getColumnIndexOrThrow(cursor, "id")
            val nameIdx = getColumnIndexOrThrow(cursor, "name")
            val startIdx = getColumnIndexOrThrow(cursor, "startDate")
            val endIdx = getColumnIndexOrThrow(cursor, "endDate")
            val typeIdx = getColumnIndexOrThrow(cursor, "type")
            val dataIdx = getColumnIndexOrThrow(cursor, "data")
            val out = ArrayList<ElementModel?>(cursor.count)
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(idIdx)) null else cursor.getString(idIdx)
                val name = if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx)
                val startDate = if (cursor.isNull(startIdx)) null else cursor.getString(startIdx)
                val endDate = if (cursor.isNull(endIdx)) null else cursor.getString(endIdx)
                val t = if (cursor.isNull(typeIdx)) null else cursor.getString(typeIdx)
                val blob = if (cursor.isNull(dataIdx)) null else cursor.getBlob(dataIdx)
                val data = decoder.decode(blob)
                out.add(ElementModel(id!!, name, startDate, endDate, t, data))
            }
            return out
        } finally {
            cursor.close()
            stmt.release()
        }
    }

    /**
     * Matches elements whose type is any entry of types. For types ["slider","banner","teaser"],
     * the loop builds WHERE type IN (?,?,?), skipping the comma after the last placeholder, and
     * the three values are bound to arguments 1 to 3.
     */
    override fun getByTypes(types: List<String?>): ArrayList<ElementModel?> {
        val builder = StringBuilder("SELECT * FROM start_page_elements WHERE type IN (")
        val size = types.size
        for (index in 0 until size) {
            builder.append("?")
            if (index < size - 1) builder.append(",")
        }
        builder.append(")")
        val sql = builder.toString()
        // The argument count passed to acquire must equal the number of placeholders built above,
        // one per entry.
        val statement = RoomSQLiteQuery.acquire(sql, 0 + size)
        var argIndex = 1
        for (item in types) {
            // A null entry is bound as NULL and matches no row, since IN compares by equality.
            if (item == null) statement.bindNull(argIndex) else statement.bindString(argIndex, item)
            argIndex++
        }
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            val idIdx = getColumnIndexOrThrow(cursor, "id")
            val nameIdx = getColumnIndexOrThrow(cursor, "name")
            val startIdx = getColumnIndexOrThrow(cursor, "startDate")
            val endIdx = getColumnIndexOrThrow(cursor, "endDate")
            val typeIdx = getColumnIndexOrThrow(cursor, "type")
            val dataIdx = getColumnIndexOrThrow(cursor, "data")
            val out = ArrayList<ElementModel?>(cursor.count)
            while (cursor.moveToNext()) {
                val idValue = if (cursor.isNull(idIdx)) null else cursor.getString(idIdx)
                val nameValue = if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx)
                val startDate = if (cursor.isNull(startIdx)) null else cursor.getString(startIdx)
                val endDate = if (cursor.isNull(endIdx)) null else cursor.getString(endIdx)
                val t = if (cursor.isNull(typeIdx)) null else cursor.getString(typeIdx)
                val blob = if (cursor.isNull(dataIdx)) null else cursor.getBlob(dataIdx)
                val data = decoder.decode(blob)
                // As in the single-type readers, a NULL id throws NullPointerException.
                out.add(ElementModel(idValue!!, nameValue, startDate, endDate, t, data))
            }
            return out
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
