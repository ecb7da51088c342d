package de.alrolia.shop.model.response.product

import com.google.gson.annotations.Expose as JsonExposed
import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.serialization.Serializable
import org.parceler.Parcel

/**
 * Model object which represents shipping option's dimensions
 */
@Parcel
@Serializable
data class ShippingOptionDimensions (

    @field:JsonExposed
    @field:JsonField("type")
    val type: String = "",
    @field:JsonExposed
    @field:JsonField("unit")
    val unit: String = "",
    @field:JsonExposed
    @field:JsonField("value")
    val value: Double = 0.0
): java.io.Serializable
