/*
 * Serializable body with one password; it has no default, so decoding fails without that key.
 */
package de.alrolia.shop.api.body

import kotlinx.serialization.Serializable

@Serializable
data class PasswordBody(
    val password: String,
)
