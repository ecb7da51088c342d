/*
 * Holds a check box's checked and error flags, both false by default.
 */
package de.alrolia.shop.view.viewmodel

data class CheckBoxState(
    val isChecked: Boolean = false,
    val isError: Boolean = false
)
