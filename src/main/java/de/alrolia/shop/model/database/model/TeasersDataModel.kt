/*
 * Decodes a teasers list that may hold null entries; teasers filters them out, building a new list
 * on each access.
 */
package de.alrolia.shop.model.database.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeasersDataModel(
    @SerialName("teasers")
    val _teasers: List<TeasersModel?>? = null,
) : BaseElementData() {
    val teasers: List<TeasersModel>? get() = _teasers?.filterNotNull()
    companion object
}
