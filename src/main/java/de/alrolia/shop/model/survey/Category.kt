/*
 * Holds a category's id and name, both required when decoding.
 */
package de.alrolia.shop.model.survey

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: String,
    val name: String,
)
