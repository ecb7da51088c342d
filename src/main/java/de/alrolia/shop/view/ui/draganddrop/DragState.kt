package de.alrolia.shop.view.ui.draganddrop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class DragState {
    // State to control overlay visibility
    val isVisible = mutableStateOf(false)

    // State for current drag position
    val dragOffset = mutableStateOf(Offset.Zero)

    /**
     * Added to dragOffset to position the overlay.
     */
    val pressOffset = mutableStateOf(Offset.Zero)

    // State for overlay content
    val overlayContent = mutableStateOf<(@Composable () -> Unit)?>(null)

    /**
     * Null means there is no current drop target.
     */
    val dropTarget = mutableStateOf<Any?>(null)
}
