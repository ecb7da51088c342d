/*
 * Kotlin selector that passes each CategoryTile's sort order from Category.orderKey to compareBy.
 */
package de.alrolia.shop.model.response.category;

import kotlin.jvm.functions.Function1;

public final class CategoryOrderKey implements Function1 {

    @Override
    public final Object invoke(Object e) {
        return Category.orderKey((CategoryTile) e);
    }
}
