/*
 * Header state: a title, an icon resource id, and the icon's alignment, which defaults to
 * CenterEnd.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.ui.Alignment

data class HeaderComposableModel(
    val title: String = "",
    val iconId: Int = 0,
    val iconAlignment: Alignment = Alignment.CenterEnd
)
