/*
 * Wraps size profile data decoded from the "size" key, defaulting to UserProfileData() when that
 * key is absent.
 */
package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UserProfile(
    @SerialName("size")
    val userProfileSizes: UserProfileData = UserProfileData(),
) : java.io.Serializable
