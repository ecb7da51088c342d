/*
 * Serializable login request body; the email key matches its property name.
 */
package de.alrolia.shop.api.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginBody(
    @SerialName("email")
    val email: String,
    val password: String
)
