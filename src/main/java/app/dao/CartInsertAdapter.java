/*
 * Binds a ProductItemBody's productId, variantId and quantity to the three placeholders of an
 * INSERT OR REPLACE into cart_items. CartDao.insertItem acquires this adapter's statement, calls
 * bind and executes it.
 */
package app.dao;

import androidx.room.RoomDatabase;

import de.alrolia.shop.api.body.ProductItemBody;

/** Адаптер, который добавляет товар в корзину */
public final class CartInsertAdapter extends androidx.room.EntityInsertionAdapter<ProductItemBody> {
    /** Конструктор */
    public CartInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `cart_items` (`productId`,`variantId`,`quantity`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ProductItemBody objectItem) {
        ProductItemBody item = (ProductItemBody) objectItem;
        // Null ids are bound as SQL NULL rather than as strings, while quantity is always bound as
        // a long.
        if (item.getProductId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, item.getProductId());
        }
        if (item.getVariantId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.getVariantId());
        }
        statement.bindLong(3, item.getQuantity());
    }
}
