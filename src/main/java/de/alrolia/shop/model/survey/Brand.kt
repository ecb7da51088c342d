/*
 * Holds a brand as an id and name, both required when decoding.
 */
package de.alrolia.shop.model.survey

import kotlinx.serialization.Serializable

@Serializable
data class Brand(val id: String, val name: String)
