/*
 * Defines an immutable id and label pair for one radio button.
 */
package de.alrolia.shop.view.ui.second_hand.screen

data class RadioButtonState(
    val id: String = "",
    val text: String = "",
)
