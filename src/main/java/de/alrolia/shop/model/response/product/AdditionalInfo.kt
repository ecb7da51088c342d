/*
 * Data class with four fields that default to empty, serializable by kotlinx, by Java
 * serialization and by Parceler; Keep preserves it from shrinking.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
@Keep
data class AdditionalInfo(
    val lang: String = "",
    val list: List<String> = emptyList(),
    val size: String = "",
    val weight: String = "",
) : java.io.Serializable
