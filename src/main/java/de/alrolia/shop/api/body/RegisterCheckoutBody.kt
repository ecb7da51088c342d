/*
 * Serializable payload with RegisterBody's fields plus a Boolean initial newsletter opt-in flag.
 */
package de.alrolia.shop.api.body

import kotlinx.serialization.Serializable

@Serializable
data class RegisterCheckoutBody(
    val email: String,
    val wCode: Int,
    val initialNewsletterOptin: Boolean,
)
