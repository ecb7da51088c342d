/*
 * Shows a full-screen loading skeleton on the main background colour, made of stacked order-box
 * placeholders.
 */
package de.alrolia.shop.my_sales.ui.component.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import de.alrolia.shop.R

@Composable
fun MySalesListViewPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.main_background))
    ) {
        // The range 0..1 is inclusive, so exactly two order-box placeholders are stacked.
        for (i in 0..1) {
            OrderBoxViewPlaceholder()
        }
    }
}
