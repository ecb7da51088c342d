/*
 * Models a product-share tracking event: nullable customer, product and variant ids plus the
 * common context properties that BaseEvent declares and this class overrides.
 */
package de.alrolia.shop.model.tracking.events

import androidx.annotation.Keep
import de.alrolia.shop.model.tracking.model.Consents
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ShareProductEvent(
    val customerUuid: String?,
    val productId: String?,
    val variantId: String?,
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
    override val platform: Platform,
    override val shopClientId: String,
    override val consents: Consents,
) : BaseEvent()
