/*
 * Holds the products, categories and filters of a product response, each defaulting to an empty
 * instance; categories and filters are marked @Transient, so kotlinx serialization skips them.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import de.alrolia.shop.model.response.filter.FilterResponse
import com.google.gson.annotations.Expose as a_2
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Keep
@Serializable
data class Data(
    @a_2 val products: Products = Products(),
    @a_2 @Transient val categories: Categories = Categories(),
    @a_2 @Transient val filters: FilterResponse = FilterResponse()
) : java.io.Serializable
