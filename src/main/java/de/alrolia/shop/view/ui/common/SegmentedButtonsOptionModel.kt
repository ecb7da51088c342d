/*
 * A segmented button option labelled by an optional string resource or by plain text, plus its
 * selected flag.
 */
package de.alrolia.shop.view.ui.common

data class SegmentedButtonsOptionModel(
    val stringRes: Int? = null,
    val text: String = "",
    val isSelected: Boolean = false
)
