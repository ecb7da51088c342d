/*
 * Exposes cart size and user id from an optional UserResponse, and reads a missing response as
 * size 0.
 */
package de.alrolia.shop.model.response.cart

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
@Keep
data class UserData(@SerialName("data") val userData: UserResponse? = null) {
    val cartSize: Int
        get() = userData?.cartSize ?: 0

    fun isCartSizeAvailable() = (userData?.cartSize ?: 0) > 0

    /**
     * A size of 3 gives "3"; a size of 0 or less gives an empty string.
     */
    fun getSize() = (if (isCartSizeAvailable()) userData?.cartSize else "").toString()

    fun getUserId() = userData?.userId.orEmpty()
}
