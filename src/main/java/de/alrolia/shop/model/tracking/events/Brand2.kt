/*
 * Serializable brand record whose serial name and toString both omit the class's numeric suffix.
 */
package de.alrolia.shop.model.tracking.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.alrolia.shop.model.tracking.events.Brand")
data class Brand2(
    val id: String,
    val name: String,
) {
    override fun toString(): String = "Brand(id=$id, name=$name)"
}
