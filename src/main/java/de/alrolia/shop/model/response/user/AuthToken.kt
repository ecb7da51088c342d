/*
 * Wraps one token string for kotlinx serialization, with @Keep shielding the class from code
 * shrinking.
 */
package de.alrolia.shop.model.response.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AuthToken(val token: String)
