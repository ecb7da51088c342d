/*
 * Holds one dropdown option's label, which may be null, and its selected flag.
 */
package de.alrolia.shop.view.ui.common

data class DropdownMenuOptionModel(
    val text: String? = "",
    val isSelected: Boolean = false
)
