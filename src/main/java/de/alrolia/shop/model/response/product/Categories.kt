/*
 * Wraps the category list found under the JSON key "data", exposing it through data and defaulting
 * to an empty list when the key is absent.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import de.alrolia.shop.model.response.category.Category
import java.io.Serializable
import annotations.OptionalField
import com.google.gson.annotations.SerializedName

@Keep
data class Categories(
    @SerializedName("data")
    @OptionalField
    private val _data: List<Category> = emptyList(),
) : Serializable {
    val data: List<Category> get() = _data
}
