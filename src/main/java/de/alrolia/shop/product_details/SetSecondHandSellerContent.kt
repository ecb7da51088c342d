/*
 * Draws the second-hand seller avatar inside a 40dp-high card with a 2dp dark border.
 * RoundedCornerShape(50) rounds each corner by half the card's size, so the ends are fully round.
 * The picture or fallback letter comes from SetSecondHandSellerImageContent.
 */
package de.alrolia.shop.product_details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.product_details.ProductDetailsState.ProductDetailsSecondHandState as SecondHandState

@Suppress("FunctionName")
@Composable
internal fun SetSecondHandSellerContent(
    state: SecondHandState
) {
    Card(
        modifier = Modifier.height(40.dp),
        shape = RoundedCornerShape(50),
        border = BorderStroke(2.dp, colorResource(id = R.color.black_333333)),
    ) {
        SetSecondHandSellerImageContent(state)
    }
}
