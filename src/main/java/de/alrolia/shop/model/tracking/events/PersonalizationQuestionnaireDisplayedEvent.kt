/*
 * Holds one tracking event as immutable serializable data: a page id, optional category and brand
 * lists, and the common event fields it overrides from BaseEvent.
 */
package de.alrolia.shop.model.tracking.events

import androidx.annotation.Keep
import de.alrolia.shop.model.tracking.model.Consents
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class, so its serialized field names
 * stay stable. Callers may omit defaulted properties, and pageVariantIds then gets a fresh empty
 * list.
 */
@Serializable
@Keep
data class PersonalizationQuestionnaireDisplayedEvent(
    val pageId: String,
    val categories: List<Category2>? = null,
    val brands: List<Brand2>? = null,

    override val breadcrumbs: List<String>,
    override val newPageView: Boolean,
    override val pageViewId: String,
    override val shopSessionId: String,
    override val countryCode: String,
    override val platform: Platform,
    override val occurredAt: String,
    override val shopVisitorId: String,
    override val pageVariantIds: List<String> = ArrayList(),
    override val customerId: String?,
    override val shopClientId: String,
    override val oghubVisitorId: String? = null,
    override val oghubSessionId: String? = null,
    override val shopVersion: String? = null,
    override val tabId: String? = null,
    override val consents: Consents
) : BaseEvent()
