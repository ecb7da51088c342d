/*
 * Renders one lazy-row cell of product images, choosing by item type between a draggable editable
 * image, a fixed image and an add-image tile; other types draw nothing.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import model.ProductImage
import de.alrolia.shop.view.ui.common.SmallImageWithDeleteIcon
import de.alrolia.shop.view.ui.draganddrop.DragTarget

class ImageRowWithPreviewItem(
    private val items: List<ProductImage>,
    private val onAddMoreClicked: () -> Unit,
    private val dirty: Int,
    private val onDeleteClick: (ProductImage) -> Unit,
    private val onRotateImageClick: (ProductImage) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException, so the lazy list's item count
        // must match items.
        val item = items[index]
        when (item) {
            is ProductImage.UploadedImage -> {
                if (item.isEditable) {
                    // Editable images become drag sources carrying the item as drop payload.
                    DragTarget(
                        modifier = Modifier,
                        dataToDrop = item
                    ) { ImageRowWithPreviewItemContent(item, onDeleteClick, onRotateImageClick)() }
                } else {
                    SmallImageWithDeleteIcon(item)
                }
            }

            is ProductImage.AddImagePlaceholder -> {
                // Keyed on the callback so the click lambda keeps its identity across
                // recompositions until onAddMoreClicked changes.
                val onAddNewImageClick = remember(onAddMoreClicked) { { onAddMoreClicked() } }
                SmallAddNewImageComponent(
                    onAddMoreClicked = onAddNewImageClick
                )
            }

            else -> {}
        }
    }
}
