package de.alrolia.shop.model.response.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

/**
 * Model object which represents shipping option's dimensions
 */
@Parcel
@Serializable
data class ShippingOptionDimensions (

    @field:Expose
    @field:SerializedName("type")
    val type: String = "",
    @field:Expose
    @field:SerializedName("unit")
    val unit: String = "",
    @field:Expose
    @field:SerializedName("value")
    val value: Double = 0.0
): java.io.Serializable
