/*
 * Carries one customer search as a kotlinx-serializable record: the searched term plus the
 * visitor, session, page-view, consent and platform context that every BaseEvent subtype
 * overrides.
 */
package de.alrolia.shop.model.tracking.events

import de.alrolia.shop.model.tracking.model.Consents
import kotlinx.serialization.Serializable

/**
 * Properties with defaults (the optional ids, shopVersion, tabId, and an empty pageVariantIds) may
 * be absent when decoding, while all others are required.
 */
@Serializable
data class CustomerSearchedEvent(
    val searchTerm: String,
    override val customerId: String?,
    override val countryCode: String,
    override val oghubVisitorId: String? = null,
    override val oghubSessionId: String? = null,
    override val shopVisitorId: String,
    override val shopSessionId: String,
    override val shopVersion: String? = null,
    override val occurredAt: String,
    override val newPageView: Boolean,
    override val pageViewId: String,
    override val tabId: String? = null,
    override val pageVariantIds: List<String> = mutableListOf(),
    override val breadcrumbs: List<String>,
    override val consents: Consents,
    override val platform: Platform,
    override val shopClientId: String,
) : BaseEvent()
