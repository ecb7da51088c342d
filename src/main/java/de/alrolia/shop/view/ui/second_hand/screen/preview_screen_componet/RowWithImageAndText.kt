/*
 * Lays out a drawable icon and a text label side by side, centred on one vertical axis and placed
 * 8 dp below whatever comes before the row.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography as AppTextStyles

@Composable
fun RowWithImageAndText(iconRes: Int, text: String) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon, so only the label
        // is read out.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null
        )
        // The fontSize and color passed here override any values in AppTextStyles.regularText,
        // because Text's direct arguments take precedence over its style. The 6 dp start padding
        // keeps the label off the icon.
        Text(
            text = text,
            modifier = Modifier.padding(start = 6.dp),
            color = colorResource(id = R.color.main),
            fontSize = 14.sp,
            style = AppTextStyles.regularText
        )
    }
}
