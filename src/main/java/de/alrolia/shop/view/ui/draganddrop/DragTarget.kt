/*
 * Lets any composable be dragged after a long press and publishes the drag into the shared
 * DragState read from a composition local. When the drag starts, it stores the payload, the
 * overlay content and the absolute start point. While dragging, it adds the movement to
 * pressOffset. On end or cancel, it hides the drag and resets pressOffset but leaves dropTarget
 * set, so DropTarget can still read it.
 */
package de.alrolia.shop.view.ui.draganddrop

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned

val LocalLongPressDragItemInfo = compositionLocalOf { DragState() }

@Composable
fun <T> DragTarget(
    modifier: Modifier,
    dataToDrop: T,
    content: @Composable () -> Unit
) {
    var currentPosition by remember { mutableStateOf(Offset.Zero) }
    val currentState = LocalLongPressDragItemInfo.current
    // The pointerInput block keyed on Unit is never restarted, so these updated states let it see
    // the latest data and content.
    val currentData by rememberUpdatedState(dataToDrop)
    val currentContent by rememberUpdatedState(content)
    Box(modifier = modifier
        .onGloballyPositioned {
            // Root coordinates are kept so that adding the local press offset yields a root-space
            // point, which matches DropTarget's boundsInRoot check; for example, a box at
            // (100,200) pressed at (10,5) gives (110,205).
            currentPosition = it.localToRoot(Offset.Zero)
        }
        .pointerInput(Unit) {
            detectDragGesturesAfterLongPress(
                onDragStart = { offset ->
                    currentState.dropTarget.value = currentData
                    currentState.isVisible.value = true
                    currentState.dragOffset.value = currentPosition + offset
                    currentState.overlayContent.value = currentContent
                },
                onDragEnd = { currentState.apply { isVisible.value = false; pressOffset.value = Offset.Zero } },
                onDragCancel = { currentState.apply { pressOffset.value = Offset.Zero; isVisible.value = false } },
                onDrag = { change, dragAmount ->
                    change.consume()
                    currentState.pressOffset.value =
                        currentState.pressOffset.value + Offset(dragAmount.x, dragAmount.y)
                }
            )
        }) {
        content()
    }
}
