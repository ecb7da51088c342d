/*
 * Groups a product's materials under one type, with empty defaults so a missing field still
 * deserializes.
 */
package de.alrolia.shop.model.response.product

import kotlinx.serialization.Serializable

@Serializable
data class MaterialComponent(
    val type: String = "",
    val materials: List<MaterialModel> = listOf(),
) : java.io.Serializable
