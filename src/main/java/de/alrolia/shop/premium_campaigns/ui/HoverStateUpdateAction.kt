/*
 * Copies each hover report into shared Compose state, whose readers then see the latest value.
 */
package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.runtime.MutableState

private class HoverStateUpdateAction(
    private val isZoomDialogButtonHovered: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isHovered: Boolean) {
        isZoomDialogButtonHovered.value = isHovered
    }
}
