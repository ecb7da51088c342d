/*
 * Brand predicate that keeps a brand only when its trimmed, default-locale-lowercased id is absent
 * from the set, so set entries must already be trimmed and lowercased to match.
 */
package de.alrolia.shop.model.utils

import de.alrolia.shop.model.response.brand.Brand
import java.util.Locale

internal class BrandFavoriteFilter(private val brandsToDeleteSet: Set<String>) : (Brand) -> Boolean {
    override fun invoke(brand: Brand): Boolean = !brandsToDeleteSet.contains(brand.id.trim().lowercase(Locale.getDefault()))
}
