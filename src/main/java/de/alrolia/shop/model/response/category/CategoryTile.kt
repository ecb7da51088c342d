package de.alrolia.shop.model.response.category

/**
 * This is a plain class, not a data class, so equals and hashCode compare identity, not field
 * values.
 */
class CategoryTile(
    val position: Int,
    val sortOrder: Int,
    val id: String,
    val name: String,
    val photoUrl: String,
    val foreignId: String,
)
