/*
 * Renders the product header of a second-hand listing preview from one SHCreateProductModel: the
 * brand name and euro price share the top row, with the product name and the size and condition
 * row below. The model is only read, and no state is kept.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.SHCreateProductModel
import de.alrolia.shop.model.utils.formatPrice
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun ProductNameAndPrice(data: SHCreateProductModel) {
    // The start padding applies to every child, while end padding is added only on the price row.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 10.dp),
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.padding(end = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the brand take whatever width the unweighted price leaves, so a long
            // brand wraps rather than pushing the price off screen.
            Text(text = data.brandName,
                modifier = Modifier.weight(0.7f),
                color = colorResource(id = R.color.black_333333),
                fontSize = 24.sp,
                style = AppTypography.c)
            // The euro sign is appended after formatPrice, and maxLines = 1 keeps the price on a
            // single line.
            Text(text = data.price.formatPrice() + " €",
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(id = R.color.main),
                maxLines = 1,
                style = AppTypography.c)
        }
        Text(text = data.name, modifier = Modifier.padding(top = 4.dp), color = colorResource(id = R.color.black_333333),
            fontSize = 14.sp, style = AppTypography.i)
        // Size and condition come from the same model, so this row always describes the product
        // shown above it.
        SizeAndConditionTextRow(data)
    }
}
