package de.alrolia.shop.premium_campaigns.ui

import android.graphics.RectF
import androidx.compose.runtime.MutableState

// Updates the zoom dialog state and hands back the current bounds of the zoom button.
private class ZoomDialogVisibilityChange(
    private val showZoomDialog: MutableState<ShowZoomDialogState?>,
    private val buttonRectangle: MutableState<RectF?>
) : (Boolean, String) -> RectF? {
    override fun invoke(hovered: Boolean, image: String): RectF? {
        // Each call replaces the whole state, so the latest image always wins.
        showZoomDialog.value = ShowZoomDialogState(hovered, image)
        // Returns null while no button bounds are stored.
        return buttonRectangle.value
    }
}
