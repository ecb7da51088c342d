/*
 * Pairs a payload of any type with a Usercentrics location; equality compares both.
 */
package usercentrics.location

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

data class LocationAwareResponse<T>(
    val data: T,
    val location: UsercentricsLocation
)
