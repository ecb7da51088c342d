/*
 * Decodes a navigation block from the keys headline and navbar. The list and each NavbarModel in
 * it may be null, so callers must check both levels.
 */
package de.alrolia.shop.model.database.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NavbarDataModel(
    @SerialName("headline")
    val _headline: String?= null,
    @SerialName("navbar")
    val _navbar: List<NavbarModel?>? = null
): BaseElementData() {
    val headline: String? get() = _headline
    val navbar: List<NavbarModel?>? get() = _navbar
}
