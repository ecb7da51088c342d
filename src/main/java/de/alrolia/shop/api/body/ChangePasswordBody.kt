/*
 * kotlinx-serialization request body that carries only the new password.
 */
package de.alrolia.shop.api.body

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordBody(
    val password: String
)
