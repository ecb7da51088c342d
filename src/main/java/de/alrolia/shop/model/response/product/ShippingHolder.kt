package de.alrolia.shop.model.response.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

/**
 * A missing country key leaves its field null; the all-default arguments also allow the
 * no-argument construction used when reading a parcel.
 */
@Serializable
@Parcel
data class ShippingHolder(
    @kh.a_2
    @kh.c_2("DE")
    @SerialName("DE")
    private val _shippingDe: Shipping? = null,
    @kh.a_2
    @kh.c_2("FR")
    @SerialName("FR")
    private val _shippingFr: Shipping? = null,
    @kh.a_2
    @kh.c_2("NL")
    @SerialName("NL")
    private val _shippingNl: Shipping? = null,
    @kh.a_2
    @kh.c_2("PL")
    @SerialName("PL")
    private val _shippingPl: Shipping? = null,
    @kh.a_2
    @kh.c_2("AT")
    @SerialName("AT")
    private val _shippingAt: Shipping? = null,
) : java.io.Serializable {
    /**
     * Never null: a missing entry gives a new empty Shipping on each call, so changes to it are
     * not kept.
     */
    val shippingDe get() = _shippingDe ?: Shipping()

    val shippingFr get() = _shippingFr ?: Shipping()

    val shippingNl get() = _shippingNl ?: Shipping()

    val shippingPl get() = _shippingPl ?: Shipping()

    val shippingAt get() = _shippingAt ?: Shipping()
}
