package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

/**
 * Model object which represents metadata information related to shipping options
 */
@Keep
@Parcel
@Serializable
data class ShippingOptionMeta (

    @SerialName("total")
    val total: Int = 0
)
