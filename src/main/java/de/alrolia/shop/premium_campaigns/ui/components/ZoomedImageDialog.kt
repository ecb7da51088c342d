/*
 * Shows a product image, a divider and a product-details title in a full-width dialog, and reports
 * the title row's bounds to the caller through onPlaced. The bounds are read in window pixels and
 * shifted up by appBarHeight, so the caller gets them relative to the area below its app bar.
 */
package de.alrolia.shop.premium_campaigns.ui.components

import android.graphics.RectF
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * The empty onDismissRequest means back presses and outside taps do not close the dialog; the
 * caller hides it by no longer calling this composable.
 */
@Composable
fun ZoomedImageDialog(
    modifier: Modifier = Modifier,
    image: String,
    color: Color,
    appBarHeight: Int,
    onPlaced: (rect: RectF) -> Unit = {},
) = Dialog(
    onDismissRequest = {},
    properties = DialogProperties(usePlatformDefaultWidth = false),
) {
    // usePlatformDefaultWidth is off, so fillMaxWidth spans the whole window and only the 16dp
    // horizontal padding keeps the surface off the edges.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        elevation = 10.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The fixed 300dp height keeps the row below in the same place while the image loads,
            // so its reported position does not shift.
            AsyncImage(
                model = image,
                contentDescription = "product image",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp),
            )
            Divider(
                color = colorResource(id = R.color.color_979797),
                thickness = 1.dp
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // This runs after each layout pass that moves or resizes the row, so
                        // onPlaced can fire more than once.
                        val coordinates = it.positionInWindow()
                        // Example: a row at window position (32, 500) of size 1000x60, with
                        // appBarHeight 100, gives RectF(32, 400, 1032, 460), so appBarHeight must
                        // be in pixels.
                        onPlaced(RectF(coordinates.x, coordinates.y - appBarHeight, coordinates.x + it.size.width, coordinates.y + it.size.height - appBarHeight))
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.product_details), style =
                    AppTypography.smallTypography.copy(color = color, fontSize = 17.sp)
                )
            }
        }
    }

}
