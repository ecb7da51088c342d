/*
 * Holds a size label and a private type, and withSize returns a copy that changes only the size.
 */
package de.alrolia.shop.model.response.product

import kotlinx.serialization.Serializable

@Serializable
data class SecondHandSize(
    val size: String = "",
    private val type: String = ""
) : java.io.Serializable {
    @Suppress("MemberVisibilityCanBePrivate")
    fun withSize(size: String) = SecondHandSize(size = size, type = type)
}
