/*
 * Holds the Category list from the serialized "data" key, which is empty when that key is absent;
 * the class is also Java-serializable.
 */
package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class Categories(
    @SerialName("data")
    val data: List<Category> = emptyList()
) : JavaSerializable
