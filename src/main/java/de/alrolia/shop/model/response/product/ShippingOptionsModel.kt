/*
 * Holds a shipping options response: an optional list of entries under "data" and a meta block
 * under "meta", both with defaults.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
@Keep
data class ShippingOptionsModel(
    @SerialName("data")
    val data: List<ShippingOptionsData>? = emptyList(),
    @SerialName("meta")
    val meta: ShippingOptionMeta = ShippingOptionMeta()
)
