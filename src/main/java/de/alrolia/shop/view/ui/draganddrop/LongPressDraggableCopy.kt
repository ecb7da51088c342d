/*
 * Wraps caller content in a full-size box and, while a drag is visible, draws a double-size layer
 * on top at the drag position. One remembered DragState is shared with descendants through
 * LocalLongPressDragItemInfo, and the overlay here only reads its visibility, offsets and content.
 */
package de.alrolia.shop.view.ui.draganddrop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun LongPressDraggableCopy(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val state = remember { DragState() }
    // Provide it to descendants
    CompositionLocalProvider(LocalLongPressDragItemInfo provides state) {
        Box(modifier = modifier.fillMaxSize()) {
            // Content is emitted first, so the overlay, which is emitted after it in the same Box,
            // is drawn above it.
            content()
            // Overlay drawn on top of the content while a drag is active
            if (state.isVisible.value) {
                var targetSize by remember { mutableStateOf(IntSize.Zero) }
                Box(
                    modifier = Modifier
                        .then(Modifier.fillMaxSize())
                        .graphicsLayer {
                            // Scaling is taken around the layer's center by default, so the
                            // doubled layer grows evenly in all directions.
                            scaleX = 2.0f
                            scaleY = 2.0f
                            // Both stored offsets are summed. For example, dragOffset (10, 5) plus
                            // pressOffset (20, 15) gives (30, 20), and these pixels are added to
                            // the fixed dp shifts below.
                            val offset = state.dragOffset.value + state.pressOffset.value
                            translationX = 98.dp.toPx() + offset.x
                            translationY = 232.dp.toPx() + offset.y
                        }
                        .onGloballyPositioned { coordinates ->
                            targetSize = coordinates.size
                        },
                ) {
                    // If no content lambda has been set, the overlay draws nothing even while it
                    // is visible.
                    state.overlayContent.value?.invoke()
                }
            }
        }
    }
}
