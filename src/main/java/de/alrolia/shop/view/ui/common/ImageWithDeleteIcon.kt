/*
 * Shows a small thumbnail of an uploaded image in a card and reports taps on it. For editable
 * images, it also overlays a delete icon and a rotate icon in the top-end corner. On every
 * composition, the card registers its image as the drop target in the shared drag state. Rotation
 * is held in remembered local state, seeded from the image. Each rotate tap advances that state
 * and hands the caller a new image with the updated angle. Every callback is optional; a null one
 * makes its tap do nothing.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.draganddrop.LocalLongPressDragItemInfo
import model.ProductImage.UploadedImage

@Composable
fun SmallImageWithDeleteIcon(
    image: UploadedImage,
    onImageClick: ((UploadedImage) -> Unit)? = null,
    onDeleteClick: ((UploadedImage) -> Unit)? = null,
    onRotateImageClick: ((UploadedImage) -> Unit)? = null,
) {
    val dragState = LocalLongPressDragItemInfo.current
    // This assignment runs during composition, so each recomposition overwrites the shared drop
    // target; with several thumbnails, the last one composed wins.
    dragState.dropTarget.value = image
    // The remember call has no key, so if this slot later receives an image with a different
    // rotation, the stored angle keeps its previous value.
    var rotationAngle by remember { mutableFloatStateOf(image.rotation) }
    Card(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 0.dp,
    ) {
        Box(
            modifier = Modifier.clickable(
                indication = rememberRipple(),
                interactionSource = remember { MutableInteractionSource() },
            ) {
                onImageClick?.invoke(image)
            },
        ) {
            ImageComponent(
                image = image,
                modifier = Modifier
                    .width(90.dp)
                    .height(70.dp),
            )
            // Non-editable images get only the thumbnail and its tap handler, with no delete or
            // rotate controls.
            if (image.isEditable) {
                Column(
                    modifier = Modifier.align(Alignment.TopEnd),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Image(
                        painterResource(R.drawable.ic_x_white),
                        "delete icon",
                        modifier = Modifier
                            .padding(6.dp)
                            .clickable(
                                indication = rememberRipple(bounded = true, radius = 20.dp),
                                interactionSource = remember { MutableInteractionSource() },
                            ) {
                                onDeleteClick?.invoke(image)
                            },
                    )
                    Image(
                        painterResource(R.drawable.ic_rotate_right),
                        "rotate icon",
                        modifier = Modifier
                            .padding(6.dp)
                            .clickable(
                                indication = rememberRipple(bounded = true, radius = 20.dp),
                                interactionSource = remember { MutableInteractionSource() },
                            ) {
                                // Rotate by a quarter turn, wrapping back to 0 after a full turn
                                rotationAngle = if (rotationAngle + 90f == 360f) {
                                    // From 270 the sum is exactly 360, so the angle resets to 0;
                                    // otherwise it steps 0, 90, 180, 270.
                                    0f
                                } else {
                                    rotationAngle + 90f
                                }
                                // The angle is updated before this call, so the callback receives
                                // the advanced value in a newly built image that copies the source
                                // and editability.
                                onRotateImageClick?.invoke(
                                    UploadedImage(
                                        uriOrUrl = image.uriOrUrl,
                                        isEditable = image.isEditable,
                                        rotation = rotationAngle,
                                    ),
                                )
                            },
                    )
                }
            }
        }
    }
}
