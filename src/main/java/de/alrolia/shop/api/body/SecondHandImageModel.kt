/*
 * Serializable model that holds an image's url and type, both as plain strings.
 */
package de.alrolia.shop.api.body

import kotlinx.serialization.Serializable

@Serializable
data class SecondHandImageModel(
    val url: String,
    val type: String,
)
