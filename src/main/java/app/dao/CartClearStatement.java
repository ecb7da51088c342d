/*
 * Supplies Room with a reusable statement that deletes every row of cart_items; CartDao.deleteAll
 * acquires, runs and releases it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CartClearStatement extends SharedSQLiteStatement {
    /** Конструктор */
    public CartClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM cart_items";
    }
}
