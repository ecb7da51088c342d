/*
 * Holds two composable lambdas. One supplies RowScope button content showing the add-another-item
 * string in light gray. The other fills an AnimatedVisibilityScope with a full-width dark banner
 * pairing a check icon with the edit-success message. Neither reads any state, so what they show
 * depends only on resources.
 */
package de.alrolia.shop.view.ui.second_hand.my_products

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R

/**
 * Only the color is set, so size and weight fall back to the ambient text style, unlike the
 * extra-bold primaryButtonLambda.
 */
val myProductsPrimaryButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.add_another_item),
        color = Color.LightGray,
    )
}

/**
 * Background comes before padding in the chain, so the dark fill also covers the 8 dp inset; the
 * row is at least 100 dp tall and grows with its content.
 */
val animatedVisibilityLambda: @Composable (AnimatedVisibilityScope.() -> Unit) = {
    Row(
        modifier = Modifier
            .background(color = Color.DarkGray)
            .defaultMinSize(minHeight = 100.dp)
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tinted with R.color.main, the same color secondaryButtonLambda uses for its text.
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = "checked icon",
            tint = colorResource(id = R.color.main)
        )
        // Start arrangement adds no spacing, so this 16 dp start padding is the only gap between
        // icon and message.
        Text(
            text = stringResource(R.string.edit_product_successful),
            modifier = Modifier.padding(start = 16.dp),
            color = Color.LightGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
