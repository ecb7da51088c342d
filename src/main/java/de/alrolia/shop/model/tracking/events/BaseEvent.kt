/*
 * Declares the fields shared by every tracking event as abstract properties of a sealed,
 * serializable base, so each subclass must supply them all and kotlinx.serialization can encode
 * any subclass polymorphically through this base type.
 */
package de.alrolia.shop.model.tracking.events

import androidx.annotation.Keep
import de.alrolia.shop.model.tracking.model.Consents
import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class BaseEvent {
    abstract val shopSessionId: String
    abstract val oghubSessionId: String?
    abstract val shopVersion: String?
    abstract val customerId: String?
    abstract val countryCode: String
    abstract val occurredAt: String
    abstract val pageViewId: String
    abstract val pageVariantIds: List<String>?
    abstract val platform: Platform
    abstract val shopVisitorId: String
    abstract val oghubVisitorId: String?
    abstract val shopClientId: String
    abstract val breadcrumbs: List<String>
    abstract val newPageView: Boolean
    abstract val tabId: String?
    abstract val consents: Consents
}
