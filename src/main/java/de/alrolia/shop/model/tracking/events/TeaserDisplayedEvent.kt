/*
 * Tracking event listing the teasers that were displayed, alongside the shared context fields that
 * BaseEvent declares. Fields with defaults (teasers empty; oghub IDs, shopVersion and tabId null)
 * may be absent from serialized input.
 */
package de.alrolia.shop.model.tracking.events

import androidx.annotation.Keep
import de.alrolia.shop.model.tracking.model.Consents
import de.alrolia.shop.model.tracking.model.TeaserEventModel
import kotlinx.serialization.Serializable

@Keep
@Serializable
class TeaserDisplayedEvent(
    val teasers: List<TeaserEventModel> = listOf(),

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
