/*
 * Holds the texts and optional font sizes that GenericDialog renders.
 */
package de.alrolia.shop.view.ui.common

data class GenericDialogMessageModel(
    val title: String = "",
    val titleSize: Int = 0,
    val subtitle: String = "",
    val subtitleSize: Int = 0,
    val acceptText: String = "",
    val declineText: String = "",
)
