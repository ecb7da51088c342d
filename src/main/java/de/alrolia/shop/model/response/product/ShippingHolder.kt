/*
 * Holds shipping data per country under the JSON keys DE, FR, NL, PL and AT, and can be read by
 * both Gson and kotlinx.serialization and parceled via Parceler. Each country sits in a nullable
 * private field that stays null when its key is absent. The public getters never return null and
 * substitute an empty Shipping instead.
 */
package de.alrolia.shop.model.response.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
data class ShippingHolder(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DE")
    @SerialName("DE")
    private val _shippingDe: Shipping? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("FR")
    @SerialName("FR")
    private val _shippingFr: Shipping? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("NL")
    @SerialName("NL")
    private val _shippingNl: Shipping? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PL")
    @SerialName("PL")
    private val _shippingPl: Shipping? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("AT")
    @SerialName("AT")
    private val _shippingAt: Shipping? = null,
) : java.io.Serializable {
    /**
     * While the field is null, every access builds a new Shipping, so two reads return distinct
     * objects.
     */
    val shippingDe get() = _shippingDe ?: Shipping()

    val shippingFr get() = _shippingFr ?: Shipping()

    val shippingNl get() = _shippingNl ?: Shipping()

    val shippingPl get() = _shippingPl ?: Shipping()

    val shippingAt get() = _shippingAt ?: Shipping()
}
