/*
 * Holds a category tile's position, sort order, ids, name and photo URL as plain JVM fields.
 */
package de.alrolia.shop.model.response.category

class CategoryTile(
    @JvmField val position: Int,
    @JvmField val sortOrder: Int,
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val photoUrl: String,
    @JvmField val foreignId: String,
)
