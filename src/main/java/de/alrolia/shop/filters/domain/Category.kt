/*
 * Models one node of a category tree, with nested child categories read from the JSON key
 * "children".
 */
package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Category(
    val ROOT: String? = "Root",
    val ROOT_UNDERSCORE: String? = "_root",
    val id: String? = null,
    val name: String? = null,
    val count: Int = 0,
    @SerialName("children")
    val categories: List<Category>? = null,
    private val parentId: String = "",
    private val childIds: List<String>? = null,
    val isChecked: Boolean = false,
    val fromOutlets: Boolean = false,
    val order: Int = 0,

    val photoUrlLocal: String = "",
    val photoUrlServer: String = "",

    ) : java.io.Serializable
