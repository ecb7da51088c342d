/*
 * Defines a tracking event, serialized with kotlinx.serialization, that records the categories a
 * visitor picked as favorites along with the session, page, visitor, platform and consent fields
 * it overrides from BaseEvent.
 */
package de.alrolia.shop.model.tracking.events

import de.alrolia.shop.model.tracking.model.Consents
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * By default the generated serializer lets input omit parameters that have defaults, so the four
 * optional ids may be missing and decode as null, while customerId, though nullable, has no
 * default and must be present.
 */
@Serializable
data class FavoriteCategoriesSelectedEvent(
    val categories: List<Category2>,
    override val breadcrumbs : List<String>,
    // Always written and expected when decoding, even though it defaults to true
    @Required override val newPageView : Boolean = true,
    override val pageViewId : String,
    override val shopSessionId : String,
    override val countryCode: String,
    override val platform: Platform,
    override val occurredAt : String,
    override val shopVisitorId : String,
    override val pageVariantIds : List<String>,
    override val customerId : String?,
    override val shopClientId : String,
    override val oghubVisitorId : String? = null,
    override val oghubSessionId : String? = null,
    override val shopVersion : String? = null,
    override val tabId : String? = null,
    override val consents: Consents
): BaseEvent()
