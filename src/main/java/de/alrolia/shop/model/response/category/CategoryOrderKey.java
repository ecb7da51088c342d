package de.alrolia.shop.model.response.category;

import tm.l_2;

/**
 * Passed to the sort in convertList; maps a CategoryTile to its sortOrder.
 */
public final class CategoryOrderKey implements l_2 {

    @Override
    public final Object G(Object e) {
        return Category.orderKey((CategoryTile) e);
    }
}
