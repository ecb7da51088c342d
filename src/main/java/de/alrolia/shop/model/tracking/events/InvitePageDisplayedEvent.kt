/*
 * Carries an invite page display event: a set of query items plus the common event fields it
 * overrides from BaseEvent.
 */
package de.alrolia.shop.model.tracking.events

import de.alrolia.shop.model.tracking.model.Consents
import de.alrolia.shop.model.tracking.model.QueryItem
import kotlinx.serialization.Serializable

/**
 * Parameters with defaults, such as the empty query set and null ids, may be left out when
 * building or decoding; customerId has no default, so it must be given even when null.
 */
@Serializable
data class InvitePageDisplayedEvent(
    val query: Set<QueryItem> = setOf(),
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
    override val pageVariantIds: List<String> = arrayListOf(),
    override val breadcrumbs: List<String>,
    override val platform: Platform,
    override val consents: Consents,
    override val customerId: String?,
    override val shopClientId: String
) : BaseEvent()
