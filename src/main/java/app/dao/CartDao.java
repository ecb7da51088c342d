/*
 * Reads and writes the cart_items table through Room, using hand-written queries and cursor
 * mapping. insert looks up a row by productId and variantId with findItem; if one exists it writes
 * that row back with quantity raised by one, and otherwise it writes the given item. Both writes
 * go through insertItem and CartInsertAdapter's INSERT OR REPLACE. deleteAll runs the shared
 * CartClearStatement, and getAll maps every row to a ProductItemBody. insert keeps the lookup and
 * the write inside one outer transaction, and insertItem's own transaction nests within it.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import de.alrolia.shop.api.body.ProductItemBody;

import java.util.ArrayList;

/** Реализация {@link ProductItemDao} для таблицы cart_items */
public final class CartDao implements ProductItemDao {

    public final RoomDatabase database;
    public final CartInsertAdapter insertAdapter;
    public final CartClearStatement clearStatement;

    /**
     * Both statement holders are built once per DAO, so each call reuses them instead of
     * recompiling SQL.
     */
    public CartDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new CartInsertAdapter(database);
        clearStatement = new CartClearStatement(database);
    }

    /** Удаляет все строки с информацией о продуктах из таблицы cart_items */
    @Override
    public final void deleteAll() {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = clearStatement;
        androidx.sqlite.db.SupportSQLiteStatement query = statement.acquire();
        // The statement is acquired before the transaction opens and released in finally after
        // endTransaction, so it goes back to Room even if the delete throws.
        db.beginTransaction();
        try {
            query.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.release(query);
        }
    }

    @Override
    public final long insert(ProductItemBody item) {
        RoomDatabase db = database;
        // insert skips assertNotSuspendingTransaction itself, but findItem and insertItem each
        // call it from inside this transaction.
        db.beginTransaction();
        long result;
        try {
            // Найти продукт в корзине
            ProductItemBody itemQuery = findItem(item.getProductId(), item.getVariantId());

            if (itemQuery != null) {
                // Если продукт уже существует в корзине
                // увеличиваем его количество
                itemQuery.setQuantity(itemQuery.getQuantity() + 1);
                // The written quantity is the stored value plus one (stored 2 becomes 3); the
                // quantity of the item passed in is not used on this path.
                result = insertItem(itemQuery);
            } else {
                // в противном случае вставить новый продукт
                result = insertItem(item);
            }
            // If findItem or insertItem throws, this line is skipped and endTransaction in finally
            // rolls the whole lookup-and-write back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Находит конкретный продукт в корзине
     * @param productId id продукта
     * @param variantId id варианта продукта
     * @return продукт, найденный в корзине, или null, если в базе данных нет продукта с такими идентификаторами
     */
    public final ProductItemBody findItem(String productId, String variantId) {
        // The 2 is the number of placeholders, and LIMIT 1 means at most one matching row is
        // mapped.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * \n" +
                "        FROM cart_items\n" +
                "        WHERE productId = ? AND variantId = ? \n" +
                "        LIMIT 1", 2);
        // A null id is bound as SQL NULL, and since productId = NULL is never true in SQL, a null
        // id makes the lookup return null.
        if (productId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, productId);
        }
        if (variantId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, variantId);
        }
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        ProductItemBody result;
        try {
            int productIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int variantIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "variantId");
            int quantityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            // result stays null when no row matches, which insert takes as a new product.
            result = null;
            if (cursor.moveToFirst()) {
                String foundProductId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                String foundVariantId = cursor.isNull(variantIdIndex) ? null : cursor.getString(variantIdIndex);
                int quantity = cursor.getInt(quantityIndex);
                result = new ProductItemBody(foundProductId, foundVariantId, quantity);
            }
        } finally {
            // Closing the cursor and releasing the pooled query happen in finally, so both run
            // even when a column lookup throws.
            cursor.close();
            query.release();
        }
        return result;
    }

    /** Вставляет продукт прямо в таблицу cart_items
     * @param item продукт, который нужно вставить в корзину */
    public final long insertItem(ProductItemBody item) {
        RoomDatabase db = database;
        // Called alone, this opens a fresh transaction; called from insert, it nests inside
        // insert's transaction and only the outermost endTransaction commits.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long id;
        try {
            CartInsertAdapter adapter = insertAdapter;
            androidx.sqlite.db.SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, item);
                // executeInsert returns the new row id, which becomes the result of this method
                // and of insert.
                id = statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return id;
    }

    /** Возвращает products id и информацию о продуктах в таблице БД cart_items */
    @Override
    public final ArrayList<ProductItemBody> getAll() {
        // There is no ORDER BY, so rows come back in whatever order SQLite yields them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cart_items", 0);
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        ArrayList<ProductItemBody> list;
        try {
            int productIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int variantIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "variantId");
            int quantityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                String variantId = null;
                if (!cursor.isNull(variantIdIndex)) {
                    variantId = cursor.getString(variantIdIndex);
                }
                int quantity = cursor.getInt(quantityIndex);
                list.add(new ProductItemBody(productId, variantId, quantity));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
