/*
 * Response wrapper around a single data value that defaults to Data(), so the class can be built
 * with no arguments.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import java.io.Serializable
import annotations.OptionalField
import org.parceler.Parcel

@Keep
@Parcel
@kotlinx.serialization.Serializable
data class ProductsNewResponse(
    @field:OptionalField
    val data: Data = Data()
) : Serializable
