package de.alrolia.shop.my_seller_account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * The RowScope receiver means this can only be invoked inside a Row-like scope.
 */
val composableLambda: @Composable RowScope.() -> Unit = {


    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // The 4dp bottom padding is centred with the box, so the text sits about 2dp above the
        // icon's centre.
        Text(
            text = stringResource(id = R.string.sell_a_product),
            modifier = Modifier.padding(bottom = 4.dp),
            color = colorResource(id = R.color.white),
            style = AppTypography.smallTypography.copy(fontWeight = FontWeight.Bold),
        )
        // The empty description marks the image as decorative for accessibility services, and the
        // tint draws it white whatever its own colours.
        Image(
            painter = painterResource(id = R.drawable.cart_user_illustration_large),
            contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(id = R.color.white))
        )
    }

}
