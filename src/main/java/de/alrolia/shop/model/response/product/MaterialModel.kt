/*
 * Holds one material and its percentage share, defaulting to zero and an empty type.
 */
package de.alrolia.shop.model.response.product

import kotlinx.serialization.Serializable

@Serializable
data class MaterialModel(
    val percentage: Float = 0.0f,
    val type: String = "",
) : java.io.Serializable
