/*
 * Wraps the order-row skeleton in an elevated white card with rounded corners. The same card style
 * can then be shown in place of real order boxes while data loads.
 */
package de.alrolia.shop.my_sales.ui.component.placeholder

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R

@Composable
fun OrderBoxViewPlaceholder() {
    // Padding runs before clip, so the 16 dp margin stays outside the 8 dp rounded corners and the
    // white fill is clipped to the card shape.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(color = colorResource(id = R.color.white))
            .animateContentSize(),
        elevation = 4.dp
    ) {
        OrderBoxItemPlaceholder()
    }
}
