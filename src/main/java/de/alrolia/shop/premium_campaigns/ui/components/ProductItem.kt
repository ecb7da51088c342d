/*
 * Draws one campaign product as a clickable card and turns its image area into a long-press zoom
 * preview. The card tap, the heart and the share icon each call their own callback. The image box
 * records its layout coordinates so that drag positions, which arrive relative to the box, can be
 * moved into window coordinates and tested against the button rectangle the zoom callback returns
 * when the drag starts. Ending or cancelling the drag hides the dialog and resets the hover flag.
 * The price lines depend on whether the price state is discounted.
 */
package de.alrolia.shop.premium_campaigns.ui.components

import android.graphics.RectF
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import de.alrolia.shop.R
import de.alrolia.shop.premium_campaigns.ui.DisplayableCampaignProduct
import de.alrolia.shop.use_cases.PriceState

/**
 * A product card of the product grid and the premium campaign pairs: image, brand, name and price,
 * a heart for the wishlist and an optional share icon. A long press shows the zoom dialog of the
 * image; releasing the drag over the dialog's button calls [onDragEnd].
 */
@Composable
fun ProductItem(
    product: DisplayableCampaignProduct,
    onItemClicked: () -> Unit,
    onFavoritePressed: () -> Unit,
    onShareClick: () -> Unit,
    isPolishLanguage: Boolean,
    changeZoomDialogVisibility: (Boolean, String) -> RectF?,
    updateIsHovered: (Boolean) -> Unit,
    onDragEnd: () -> Unit,
    shouldShowShare: Boolean,
    useVariantPrices: Boolean = false,
    isPriceInfoEnabled: Boolean = false,
    languageId: String = "",
    isPriceHitEnabled: Boolean = false,
    brandUrl: Int? = null,
) {
    // A plain local, not Compose state, so writing it never triggers recomposition. The
    // positioning callback writes it and each drag move reads it. While it is null, the drag
    // position is offset from Offset.Zero instead of the box's window origin.
    var coordinates: LayoutCoordinates? = null
    // Filled by the zoom callback on drag start. While it is null, every hover test yields false.
    var buttonRect: RectF? = null
    // Tapping is disabled for out-of-stock products. The heart and share icons inside keep their
    // own click handlers.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clickable(enabled = !product.isOutOfStock) { onItemClicked() },
        elevation = 2.dp,
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .onGloballyPositioned { coordinates = it }
                    .pointerInput(product.productId) {
                        // The productId key restarts the detector when the card shows another
                        // product. Example: a box whose top-left is at window (100, 400) and a
                        // finger at (30, 50) within it give (130, 450), which is then tested
                        // against buttonRect. On drag end, onDragEnd runs before the dialog is
                        // hidden. A cancelled drag only hides the dialog and clears the hover
                        // flag.
                        detectDragGesturesAfterLongPress(
                            onDragStart = { buttonRect = changeZoomDialogVisibility(true, product.imgUrl) },
                            onDrag = { change, _ ->
                                val origin = coordinates?.boundsInWindow()?.topLeft ?: Offset.Zero
                                val position = origin + change.position
                                updateIsHovered(buttonRect?.contains(position.x, position.y) == true)
                            },
                            onDragEnd = {
                                onDragEnd()
                                changeZoomDialogVisibility(false, "")
                                updateIsHovered(false)
                            },
                            onDragCancel = {
                                changeZoomDialogVisibility(false, "")
                                updateIsHovered(false)
                            },
                        )
                    },
            ) {
                // The same light placeholder shows while loading and after a failed load. Fit
                // keeps the whole image visible inside the 180dp box.
                AsyncImage(
                    model = product.imgUrl,
                    contentDescription = product.product.name,
                    modifier = Modifier.fillMaxWidth().height(180.dp),
                    placeholder = painterResource(id = R.drawable.placeholder_light),
                    error = painterResource(id = R.drawable.placeholder_light),
                    contentScale = ContentScale.Fit,
                )
                // Modifier order matters: the whole 32dp box takes clicks, and the 4dp padding
                // applied afterwards only shrinks the drawn icon, not the touch area.
                Icon(
                    painter = painterResource(
                        id = if (product.isFavourite.value) R.drawable.ic_heart_selected_light else R.drawable.ic_heart_undelected_light,
                    ),
                    contentDescription = "wishlist",
                    tint = colorResource(id = R.color.main),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(32.dp)
                        .clickable { onFavoritePressed() }
                        .padding(4.dp),
                )
                // The share icon is drawn only when the caller asks for it. The heart above it is
                // drawn unconditionally.
                if (shouldShowShare) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_share),
                        contentDescription = "share",
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(32.dp)
                            .clickable { onShareClick() }
                            .padding(4.dp),
                    )
                }
            }
            // A null brand name is shown as an empty string.
            Text(
                text = product.product.productBrandName.orEmpty(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = product.product.name,
                fontSize = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = colorResource(id = R.color.black_333333),
            )
            val priceState = product.priceState
            // Only a discounted price adds the retail price and the discount line above the sales
            // price.
            if (priceState is PriceState.DiscountedPriceState) {
                // For Polish the retail price has no strikethrough.
                Text(
                    text = priceState.retailPrice,
                    fontSize = 12.sp,
                    textDecoration = if (isPolishLanguage) null else TextDecoration.LineThrough,
                    color = colorResource(id = R.color.gray_999999),
                )
                Text(text = priceState.discount, fontSize = 12.sp, color = colorResource(id = R.color.main))
            }
            // The sales price shows for every price state: in the main colour when discounted,
            // otherwise in black_434343.
            Text(
                text = priceState.salesPrice,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = if (priceState is PriceState.DiscountedPriceState) R.color.main else R.color.black_434343),
            )
        }
    }
}
