/*
 * Serializable pairing of a required purchase order id and item list, whose entries reuse
 * ProductParam under an alias.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.account.ProductParam as CarrierItem

@Serializable
@SerialName("de.alrolia.shop.model.response.account.CarrierParam")
data class CarrierParam(
    val items: List<CarrierItem>,
    val purchaseOrderId: Long
)
