package app.dao;

import androidx.room.RoomDatabase;

import de.alrolia.shop.api.body.ProductItemBody;

/** Адаптер, который добавляет товар в корзину */
public final class CartInsertAdapter extends androidx.room.e_2 {
    /** Конструктор */
    public CartInsertAdapter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // With OR REPLACE, a row that conflicts on a unique constraint is replaced instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `cart_items` (`productId`,`variantId`,`quantity`) VALUES (?,?,?)";
    }

    @Override
    public final void e(d3.f_2 statement, Object objectItem) {
        // Bind positions 1 to 3 follow the column list in c. Null ids are bound as SQL NULL.
        ProductItemBody item = (ProductItemBody) objectItem;
        if (item.getProductId() == null) {
            statement.o0(1);
        } else {
            statement.t(1, item.getProductId());
        }
        if (item.getVariantId() == null) {
            statement.o0(2);
        } else {
            statement.t(2, item.getVariantId());
        }
        statement.O(3, item.getQuantity());
    }
}
