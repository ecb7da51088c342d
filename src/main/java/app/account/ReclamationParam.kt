/*
 * Serializable request grouping ReclamationItem lines under one purchase order and carrier.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationParam(
    val carrierCode: String,
    val purchaseOrderId: Long,
    val type: String,
    val items: List<ReclamationItem>,
)
