/*
 * Holds a cart item count and an optional user id, defaulting to 0 and null.
 */
package de.alrolia.shop.model.response.cart

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
@Keep
data class UserResponse(val cartSize: Int = 0, val userId: String? = null)
