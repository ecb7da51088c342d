/*
 * Renders one sold product as a fixed-height horizontal card, with a remote image on the left,
 * brand, name and size text in the middle, and the price at the bottom right. All shown data comes
 * from the MySalesDisplayProduct. The only way out is the onDeleteClick callback, which fires when
 * the trash icon is tapped, and that icon exists only when showDeleteIcon is true. With the
 * defaults the card is display-only.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import de.alrolia.shop.R
import de.alrolia.shop.my_sales.ui.MySalesDisplayProduct
import de.alrolia.shop.view.ui.AppTypography

/**
 * Both extra parameters have defaults, so a plain read-only listing can pass just the product.
 */
@Composable
fun OrderBoxItem(
    product: MySalesDisplayProduct,
    showDeleteIcon: Boolean = false,
    onDeleteClick: () -> Unit = {},
) {
    // The theme typography is read once, and each Text overrides only colour, size or weight
    // through copy().
    val typography = AppTypography.typography

    // fillMaxWidth comes before size, and size stays within the incoming constraints, so the width
    // remains the full available width and only the height is fixed at 100dp. The horizontal
    // padding is then applied inside that box.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .size(100.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The image fills the card's height, and ContentScale.Fit scales it without cropping,
            // so its width follows the image's aspect ratio. The same placeholder drawable covers
            // both loading and failure, and the null description marks it as decorative.
            AsyncImage(
                model = product.imgUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                placeholder = painterResource(R.drawable.placeholder_light),
                error = painterResource(R.drawable.placeholder_light),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            // This column and the price column each have weight(1f), so they split whatever width
            // the image leaves evenly. For example, 240dp left over gives each column 120dp.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = 0.dp,
                        bottom = 8.dp,
                        start = 5.dp,
                        end = 5.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The brand is limited to one line with no overflow set, so a long brand is
                // clipped rather than ellipsized.
                Text(
                    text = product.brand,
                    style = typography.body1.copy(
                        color = colorResource(R.color.black_333333),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    maxLines = 1
                )
                // A long product name wraps to a second line and then ends in an ellipsis.
                Text(
                    text = product.name,
                    style = typography.body1.copy(
                        color = colorResource(R.color.black_333333),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Kotlin's uppercase() is locale-invariant, so a size such as "m" always shows as
                // "M".
                Text(
                    text = product.size.uppercase(),
                    style = typography.body1.copy(
                        color = colorResource(R.color.black_333333),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // fillMaxHeight together with Arrangement.Bottom holds the price against the bottom
            // edge of the card, and Alignment.End right-aligns both it and the icon.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End
            ) {
                // When the flag is false the icon is not composed at all, so no space is reserved
                // for it and the price stays at the bottom.
                if (showDeleteIcon) {
                    Image(
                        painter = painterResource(R.drawable.ic_delete_trashcan),
                        contentDescription = "delete item",
                        modifier = Modifier
                            .clickable(
                                onClick = {
                                   onDeleteClick()
                                }
                            ),
                    )
                }
                // The localized price label comes first, followed by product.price, which is shown
                // as the ready-made string it already is.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.price),
                        color = colorResource(R.color.black_333333),
                        style = typography.h2.copy(
                            fontWeight = FontWeight.Medium
                        ),
                        modifier = Modifier
                            .padding(end = 4.dp)
                    )
                    Text(
                        text = product.price,
                        color = colorResource(R.color.black_333333),
                        style = typography.h2.copy(
                            fontWeight = FontWeight.Bold
                        ),
                        modifier = Modifier
                            .padding(end = 4.dp)
                    )
                }
            }
        }
    }
}
