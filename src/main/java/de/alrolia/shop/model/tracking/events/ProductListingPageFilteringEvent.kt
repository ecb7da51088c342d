/*
 * Describes a product-listing filter tracking event, holding the changed filter values plus the
 * visitor, session, page, platform and consent context required by BaseEvent, as a
 * kotlinx-serializable data class.
 */
package de.alrolia.shop.model.tracking.events

import androidx.annotation.Keep
import de.alrolia.shop.model.tracking.model.Consents
import de.alrolia.shop.model.tracking.model.ValuesChanged
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Keep
data class ProductListingPageFilteringEvent @JvmOverloads constructor(
    @Transient
    val eventName: String ="",
    val values: List<ValuesChanged>,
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
    override val pageVariantIds: MutableList<String> = mutableListOf(),
    override val breadcrumbs: List<String>,
    override val platform: Platform,
    override val shopClientId: String,
    override val consents: Consents
): BaseEvent()
