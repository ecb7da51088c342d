/*
 * Wraps start page content under the key data; getDataOrDefault substitutes an all-null
 * StartPageContentData when it is missing.
 */
package de.alrolia.shop.model.database.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartPageContentModel(
    @SerialName("data")
    val _data: StartPageContentData? = null,
) {
    companion object

    fun getDataOrDefault() = _data ?: StartPageContentData()
}
