/*
 * Serializable request payload that pairs an email address with an integer wCode.
 */
package de.alrolia.shop.api.body

import kotlinx.serialization.Serializable

@Serializable
data class RegisterBody(
    val email: String,
    val wCode: Int,
)
