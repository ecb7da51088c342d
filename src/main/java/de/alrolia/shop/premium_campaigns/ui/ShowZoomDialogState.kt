/*
 * Records whether the zoom dialog is shown and which image it shows.
 */
package de.alrolia.shop.premium_campaigns.ui

internal data class ShowZoomDialogState(
    val showDialog: Boolean = false,
    val image: String = ""
)
