/*
 * Immutable state for one chip: its label, id, and checked and enabled flags.
 */
package de.alrolia.shop.view.ui.common

data class ChipWithCheckBoxModel(
    val text: String = "",
    val id: String = "",
    val isChecked: Boolean = false,
    val isEnabled: Boolean = true
)
