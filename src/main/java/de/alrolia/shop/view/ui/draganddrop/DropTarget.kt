/*
 * Marks a region that checks whether the dragged point from the shared DragState lies over it, and
 * hands the payload to its content once the drag has ended there.
 */
package de.alrolia.shop.view.ui.draganddrop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned

@Composable
fun <T> DropTarget(
    modifier: Modifier,
    content: @Composable BoxScope.(Boolean, T?) -> Unit
) {
    val state = LocalLongPressDragItemInfo.current
    val dragPosition = state.dragOffset.value
    val dragOffset = state.pressOffset.value
    var isCurrentDropTarget by remember { mutableStateOf(false) }
    Box(modifier = modifier
        .onGloballyPositioned {
            // This target is active while the dragged point lies inside its bounds.
            it.boundsInRoot().let { rect ->
                (dragPosition + dragOffset).let { offset ->
                    isCurrentDropTarget =
                        offset.x >= rect.left
                                && offset.x < rect.right
                                && offset.y >= rect.top
                                && offset.y < rect.bottom
                }
            }
        }) {
        // The payload is passed only while this target is active and isVisible is false, that is
        // after end or cancel over it. For example, start (110,205) plus pressOffset (40,0) gives
        // (150,205), which is inside a target spanning x from 120 to 200.
        content(isCurrentDropTarget, if (isCurrentDropTarget && !state.isVisible.value) state.dropTarget.value as T? else null)
    }
}
