/*
 * Serializable category record; its serial name and toString present it as Category, without the
 * trailing 2.
 */
package de.alrolia.shop.model.tracking.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.alrolia.shop.model.tracking.events.Category")
data class Category2(
    val id: String,
    val name: String,
) {
    override fun toString(): String = "Category(id=$id, name=$name)"
}
