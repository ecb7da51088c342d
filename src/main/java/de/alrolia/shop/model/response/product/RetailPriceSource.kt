/*
 * Holds a retail price source's type, date and country code, readable by Gson and
 * kotlinx.serialization under the same JSON keys.
 */
package de.alrolia.shop.model.response.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, absent keys become empty strings; explicit nulls stay null.
 */
@Serializable
data class RetailPriceSource(
    @Expose
    @SerializedName("type")
    val type: String? = "",
    @Expose
    @SerializedName("date")
    val date: String? = "",
    @Expose
    @SerializedName("countryCode")
    val countryCode: String? = "",
) : java.io.Serializable
