/*
 * Holds a serializable tracking event for a shown account password reset page, pairing its query
 * items with the customer, session, page-view, platform and consent values it overrides from
 * BaseEvent.
 */
package de.alrolia.shop.model.tracking.events

import androidx.annotation.Keep
import de.alrolia.shop.model.tracking.model.Consents
import de.alrolia.shop.model.tracking.model.QueryItem
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AccountPasswordResetPageDisplayedEvent @JvmOverloads constructor(
    val query: List<QueryItem> = listOf(),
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
    override val pageVariantIds: List<String>? = ArrayList(),
    override val breadcrumbs: List<String>,
    override val platform: Platform,
    override val shopClientId: String,
    override val consents: Consents
) : BaseEvent()
