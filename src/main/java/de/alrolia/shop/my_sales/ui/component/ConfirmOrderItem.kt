/*
 * Draws one product row of the order confirmation list: a remotely loaded thumbnail, a column with
 * the brand and name, and the price at the right end. The row has a fixed height, so each text
 * field is limited to one line. Width is shared by weight. After the 40 dp image, the text column
 * (weight 1) and the price (weight 0.3) split the rest about 77% to 23%.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import de.alrolia.shop.my_sales.ui.MySalesDisplayProduct
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.R

@Composable
fun ConfirmOrderItem(product: MySalesDisplayProduct) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp, max = 50.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads imgUrl asynchronously. The same light placeholder is shown while loading and
        // after a failure, so a broken image looks like one still loading. Fit keeps the image's
        // aspect ratio inside the 40 by 50 dp box.
        AsyncImage(
            model = product.imgUrl,
            contentDescription = null,
            modifier = Modifier
                .height(50.dp)
                .width(40.dp),
            placeholder = painterResource(R.drawable.placeholder_light),
            error = painterResource(R.drawable.placeholder_light),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(start = 8.dp, end = 5.dp, bottom = 8.dp)
                .weight(1f)

        ) {
            // maxLines is 1 with the default overflow, so a long brand is clipped without an
            // ellipsis, unlike the name below.
            Text(
                text = product.brand,
                modifier = Modifier
                    .padding(bottom = 4.dp),
                maxLines = 1,
                style = AppTypography.typography.body1.copy(
                    color = colorResource(id = R.color.black_333333),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Text(
                text = product.name,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.typography.body1.copy(
                    color = colorResource(id = R.color.black_333333),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light
                )
            )
        }
        // The price takes 0.3 of the weighted width, so a long price string wraps or is cut within
        // that share rather than pushing the text column aside.
        Text(
            text = product.price,
            modifier = Modifier
                .weight(0.3f),
            color = colorResource(id = R.color.black_000000_transparent_50),
            textAlign = TextAlign.Center,
            style = AppTypography.typography.h2.copy(fontWeight = FontWeight.Normal)
        )
    }
}
