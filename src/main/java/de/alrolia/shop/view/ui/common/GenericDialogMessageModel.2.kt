package de.alrolia.shop.view.ui.common

/**
 * Sizes default to 0 and texts to empty strings when not supplied.
 */
data class GenericDialogMessageModel(
    val title: String = "",
    val titleSize: Int = 0,
    val subtitle: String = "",
    val subtitleSize: Int = 0,
    val acceptText: String = "",
    val declineText: String = ""
)
