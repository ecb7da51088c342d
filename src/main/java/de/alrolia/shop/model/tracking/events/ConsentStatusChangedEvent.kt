/*
 * Models a consent status change as a concrete BaseEvent that takes every shared field as a
 * constructor property. Only the two oghub identifiers, shopVersion and tabId default to null, so
 * callers must pass all the rest, including nullable customerId and pageVariantIds.
 */
package de.alrolia.shop.model.tracking.events

import androidx.annotation.Keep
import de.alrolia.shop.model.tracking.model.Consents
import kotlinx.serialization.Serializable

/**
 * The class is final and adds no fields beyond those of the base type.
 */
@Keep
@Serializable
class ConsentStatusChangedEvent(
    override val customerId: String?,
    override val countryCode: String,
    override val shopSessionId: String,
    override val occurredAt: String,
    override val pageViewId: String,
    override val shopVisitorId: String,
    override val breadcrumbs: List<String>,
    override val platform: Platform,
    override val pageVariantIds: List<String>?,
    override val shopClientId: String,
    override val oghubVisitorId: String? = null,
    override val oghubSessionId: String? = null,
    override val shopVersion: String? = null,
    override val newPageView: Boolean,
    override val tabId: String? = null,
    override val consents: Consents,
) : BaseEvent()
