/*
 * Models a tracking event for a selected list of brands, carrying the page-view, session, visitor
 * and consent fields that BaseEvent declares.
 */
package de.alrolia.shop.model.tracking.events

import de.alrolia.shop.model.tracking.model.Consents
import kotlinx.serialization.Serializable

/**
 * The primary constructor is private, so other code creates instances only through the constructor
 * below, while deserialization can still fill in every property, including newPageView and the
 * four nullable fields.
 */
@Serializable
data class FavoriteBrandsSelectedEvent private constructor(
    val brands: List<Brand2>,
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
    /**
     * Fixes newPageView to true and passes null for oghubVisitorId, oghubSessionId, shopVersion
     * and tabId, so every event built here counts as a new page view.
     */
    constructor(
        brands: List<Brand2>,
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
        brands,
        breadcrumbs,
        true,
        pageViewId,
        shopSessionId,
        countryCode,
        platform,
        occurredAt,
        shopVisitorId,
        pageVariantIds,
        customerId,
        shopClientId,
        null,
        null,
        null,
        null,
        consents,
    )
}
