/*
 * Holds a visitor's answer about having or expecting children, plus the page, session, visitor,
 * platform and consent context that it overrides from BaseEvent. The primary constructor takes
 * every field, and four optional ids default to null. The secondary constructor is a shortcut that
 * fills in fixed values for a fresh page view.
 */
package de.alrolia.shop.model.tracking.events

import de.alrolia.shop.model.tracking.model.Consents
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization builds the serializer from the primary constructor's properties, so the
 * secondary constructor does not change the encoded form. When decoding, the four null-defaulted
 * ids may be missing from the input. youngestChildAgeRange and customerId have no defaults, so
 * callers must always pass them, even as null.
 */
@Serializable
data class FamilyInfoEvent(
    val hasOrExpectsChildren: String,
    val youngestChildAgeRange: String?,
    override val breadcrumbs: List<String>,
    override val newPageView: Boolean,
    override val pageViewId: String,
    override val shopSessionId: String,
    override val countryCode: String,
    override val platform: Platform,
    override val occurredAt: String,
    override val shopVisitorId: String,
    override val pageVariantIds: List<String>,
    override val customerId: String?,
    override val shopClientId: String,
    override val oghubVisitorId: String? = null,
    override val oghubSessionId: String? = null,
    override val shopVersion: String? = null,
    override val tabId: String? = null,
    override val consents: Consents,
) : BaseEvent() {

    // Always a new page view; oghub ids, shop version and tab id stay unset.
    constructor(
        hasOrExpectsChildren: String,
        youngestChildAgeRange: String?,
        breadcrumbs: List<String>,
        pageViewId: String,
        shopSessionId: String,
        countryCode: String,
        platform: Platform,
        occurredAt: String,
        shopVisitorId: String,
        pageVariantIds: List<String>,
        customerId: String?,
        shopClientId: String,
        consents: Consents,
    ) : this(
        hasOrExpectsChildren = hasOrExpectsChildren,
        youngestChildAgeRange = youngestChildAgeRange,
        breadcrumbs = breadcrumbs,
        newPageView = true,
        pageViewId = pageViewId,
        shopSessionId = shopSessionId,
        countryCode = countryCode,
        platform = platform,
        occurredAt = occurredAt,
        shopVisitorId = shopVisitorId,
        pageVariantIds = pageVariantIds,
        customerId = customerId,
        shopClientId = shopClientId,
        oghubVisitorId = null,
        oghubSessionId = null,
        shopVersion = null,
        tabId = null,
        consents = consents,
    )
}
