/*
 * Serializable request body holding the email for a password-forgotten request.
 */
package de.alrolia.shop.api.body

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordBody(
    val email: String
)
