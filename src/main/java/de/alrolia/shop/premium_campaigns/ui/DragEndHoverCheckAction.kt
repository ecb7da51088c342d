package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.runtime.MutableState

// Opens the product only when the drag ended over the zoom dialog button.
private class DragEndHoverCheckAction(
    private val isZoomDialogButtonHovered: MutableState<Boolean>,
    private val onProductClicked: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(productId: String) {
        // The flag is read at drag end; when false, the drag is ignored.
        if (isZoomDialogButtonHovered.value) {
            onProductClicked(productId)
        }
    }
}
