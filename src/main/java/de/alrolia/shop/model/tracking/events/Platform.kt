/*
 * Serializable snapshot of app, device, screen size and current view; deviceId and referrer can be
 * reassigned after construction.
 */
package de.alrolia.shop.model.tracking.events

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Platform(
    val appVersion: String,
    var deviceId: String,
    val deviceIdType: String,
    val screenSize: ScreenSize,
    val type: String,
    val userAgent: String,
    val viewTitle: String,
    var referrer: String?
)
