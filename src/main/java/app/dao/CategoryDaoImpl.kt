/*
 * Reads and writes category tiles in the category table through Room's runtime helpers and
 * hand-written SQL. Readers map each row to a CategoryTile by looking columns up by name. Writers
 * go through the insert and update adapters and two shared statements held for the life of this
 * instance. Each write runs in its own transaction, and upsertAll nests deleteAll and insertAll
 * inside an outer one so the table is swapped in a single commit. observeAll re-runs its query
 * when the category table is invalidated, so commits made here reach its observers.
 */
package app.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import de.alrolia.shop.model.response.category.CategoryTile
import java.util.concurrent.Callable

class CategoryDaoImpl(val database: RoomDatabase) : CategoryDao {
    /**
     * Each helper is tied to database; the shared statements are lent out by acquire and must be
     * handed back with release after every use.
     */
    private val insertAdapter: CategoryInsertAdapter = CategoryInsertAdapter(database)
    private val updateAdapter: CategoryUpdateAdapter = CategoryUpdateAdapter(database)
    private val photoUrlStatement: CategoryPhotoUpdateStatement = CategoryPhotoUpdateStatement(database)
    private val deleteStatement: CategoryDeleteAllStatement = CategoryDeleteAllStatement(database)

    override fun observeAll(): LiveData<List<CategoryTile>> {
        val _sql: String = "SELECT * FROM category"
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // Room wraps the callable in LiveData that runs it on its query executor while observed
        // and again after each change to the category table; false means the query is not wrapped
        // in a transaction.
        return database.invalidationTracker.createLiveData(arrayOf("category"), false, object : Callable<List<CategoryTile>?> {
            public override fun call(): List<CategoryTile> {
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    // Columns are found by name, so their order in the table does not matter; a
                    // missing column throws IllegalArgumentException.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_cursor, "photoUrl")
                    val _cursorIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
                    val _cursorIndexOfForeignId: Int = getColumnIndexOrThrow(_cursor, "foreignId")
                    val _result: MutableList<CategoryTile> = ArrayList<CategoryTile>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: CategoryTile
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpCount: Int
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpPhotoUrl: String?
                        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                            _tmpPhotoUrl = null
                        } else {
                            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl)
                        }
                        val _tmpOrder: Int
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                        val _tmpForeignId: String?
                        if (_cursor.isNull(_cursorIndexOfForeignId)) {
                            _tmpForeignId = null
                        } else {
                            _tmpForeignId = _cursor.getString(_cursorIndexOfForeignId)
                        }
                        // Arguments go in as count, order, id, name, photoUrl, foreignId; a NULL
                        // in id, name, photoUrl or foreignId makes its !! throw
                        // NullPointerException and ends the whole read.
                        _item = CategoryTile(_tmpCount,_tmpOrder,_tmpId!!,_tmpName!!,_tmpPhotoUrl!!,_tmpForeignId!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The same pooled query serves every re-run, so it is released only when the callable
            // is finalized, not after each call.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns the rows changed. With rows A (foreignId '_root'), B (foreignId 'A') and C
     * (foreignId 'B'), the subquery yields {A}, so updating B changes 0 rows while updating C or A
     * changes 1; an unknown id also gives 0.
     */
    override fun updatePhotoUrl(id: String, photoUrl: String): Int {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = photoUrlStatement.acquire()
        var _argIndex: Int = 1
        // Bind order follows the SQL text: the new URL fills the SET placeholder and the id fills
        // the WHERE placeholder.
        _stmt.bindString(_argIndex, photoUrl)
        _argIndex = 2
        _stmt.bindString(_argIndex, id)
        database.beginTransaction()
        try {
            val _result: Int = _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
            photoUrlStatement.release(_stmt)
        }
    }

    /**
     * Returns the total rows changed across all tiles; a tile whose id has no row is skipped, not
     * inserted, so the result can be below list.size. All updates commit or roll back together.
     */
    override fun updateAll(list: ArrayList<CategoryTile>): Int {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            var _result: Int = 0
            _result += updateAdapter.handleMultiple(list)
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Insert a categories in the database. If the categories already exists, replace it.
     */
    fun insertAll(list: ArrayList<CategoryTile>): List<Long> {
        // Not part of CategoryDao; used by upsertAll. The returned row ids follow the order of
        // list, and a duplicate id inside list leaves the last tile stored.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _result: List<Long> = insertAdapter.insertAndReturnIdsList(list)
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The shared DELETE is handed back in finally, even if it throws.
     */
    public override fun deleteAll() {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = deleteStatement.acquire()
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteStatement.release(_stmt)
        }
    }

    /**
     * deleteAll and insertAll open nested transactions that join this one, so if the insert
     * throws, the delete is rolled back too and the old tiles remain.
     */
    public override fun upsertAll(categories: ArrayList<CategoryTile>): List<Long> {
        database.beginTransaction()
        try {
            deleteAll()
            val _result: List<Long> = insertAll(categories)
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
        }
    }

    /**
     * One-shot read with the same mapping and NULL rules as observeAll; here the pooled query is
     * released in finally, since nothing runs it again.
     */
    public override fun getAll(): ArrayList<CategoryTile> {
        val _sql: String = "SELECT * FROM category"
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
            val _cursorIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_cursor, "photoUrl")
            val _cursorIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
            val _cursorIndexOfForeignId: Int = getColumnIndexOrThrow(_cursor, "foreignId")
            val _result: ArrayList<CategoryTile> = ArrayList<CategoryTile>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: CategoryTile
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpCount: Int
                _tmpCount = _cursor.getInt(_cursorIndexOfCount)
                val _tmpPhotoUrl: String?
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl)
                }
                val _tmpOrder: Int
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                val _tmpForeignId: String?
                if (_cursor.isNull(_cursorIndexOfForeignId)) {
                    _tmpForeignId = null
                } else {
                    _tmpForeignId = _cursor.getString(_cursorIndexOfForeignId)
                }
                _item = CategoryTile(_tmpCount,_tmpOrder,_tmpId!!,_tmpName!!,_tmpPhotoUrl!!,_tmpForeignId!!)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
