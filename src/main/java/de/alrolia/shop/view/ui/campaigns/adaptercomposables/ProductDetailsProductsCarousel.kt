/*
 * Shows a titled, horizontally scrolling row of product cards on a product-details screen.
 * ProductDetailsProductsCarousel draws the title and a LazyRow, and wraps each list item in
 * ProductDetailsCarouselCard. Each card shows the image, a second-hand tag, a discount label, a
 * favourite icon, the brand, the name and the prices. A card click passes up productId and
 * supProdId, and the carousel adds the item's list index before calling its own onClick. Neither
 * composable holds state, so everything drawn comes from the DisplayableProduct passed in.
 */
package de.alrolia.shop.view.ui.campaigns.adaptercomposables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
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
import de.alrolia.shop.product_details.ProductDetailsState.DisplayableProduct
import de.alrolia.shop.use_cases.PriceState
import de.alrolia.shop.view.ui.AppTypography

/**
 * Draws one fixed-size product card whose price layout depends on whether priceState is a
 * DiscountedPriceState. A tap on the card calls onClick, and a tap on the heart calls
 * onFavoriteClick.
 */
@Composable
internal fun ProductDetailsCarouselCard(
    product: DisplayableProduct,
    onClick: (productId: String, index: Int) -> Unit = { _, _ -> },
    onFavoriteClick: (product: DisplayableProduct) -> Unit = {}
) {
    // The fixed 160x320dp size gives every card in the row the same height and width.
    Card(
        modifier = Modifier
            .height(320.dp)
            .width(160.dp)
            .clickable {
                // The second argument is product.supProdId, not a list position. The carousel
                // forwards it as its own third argument.
                onClick.invoke(product.productId, product.supProdId)
            },
        elevation = 3.dp
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Holding priceState in a local val lets the `is` checks below smart-cast it, so
            // discount and retailPrice can be read.
            val priceState = product.priceState
            val isDiscounted = priceState is PriceState.DiscountedPriceState

            // Box children stack in order: the image at the bottom, then the second-hand band,
            // then the overlay holding the discount label and the heart.
            Box {
                AsyncImage(
                    model = product.imgUrl,
                    contentDescription = null,
                    placeholder = painterResource(id = R.drawable.placeholder_light),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth()
                )

                // The band spans the full width at the bottom of the image, on a half-transparent
                // black background.
                if (product.isSecondHand) {
                    Text(
                        text = stringResource(R.string.second_hand_tag),
                        color = colorResource(R.color.white),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        style = AppTypography.typography.h3,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomStart)
                            .background(colorResource(id = R.color.black_50_percent_transparency))
                    )
                }

                // The 8dp padding insets both overlays from the image edges. The discount label
                // takes the Box's default top-start place, and the heart is aligned top-end.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                ) {
                    if (priceState is PriceState.DiscountedPriceState) {
                        Text(
                            text = priceState.discount,
                            style = AppTypography.typography.body1.copy(
                                color = colorResource(id = R.color.white),
                                fontWeight = FontWeight.Bold
                            ),
                            modifier = Modifier
                                .background(colorResource(id = R.color.main))
                                .padding(4.dp)
                        )
                    }

                    // The icon depends only on product.isFavourite. The card keeps no toggle
                    // state, so the heart changes only when the caller supplies an updated
                    // product.
                    val favouriteIconPainter: Painter = if (product.isFavourite) {
                        painterResource(R.drawable.ic_heart_full)
                    } else {
                        painterResource(R.drawable.ic_heart_empty)
                    }
                    // Modifier order matters here. Because clickable and background come before
                    // padding, the whole 35dp white circle is tappable, while the icon is drawn
                    // inset by 8dp on each side, leaving 19dp.
                    Image(
                        painter = favouriteIconPainter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(35.dp)
                            .clickable { onFavoriteClick.invoke(product) }
                            .align(Alignment.TopEnd)
                            .background(colorResource(id = R.color.white), CircleShape)
                            .padding(8.dp)
                    )
                }
            }

            Text(
                text = product.brand,
                maxLines = 1,
                style = AppTypography.typography.body1.copy(
                    color = colorResource(id = R.color.black_333333),
                    fontWeight = FontWeight.Bold
                )
            )

            // The 120dp width and two-line limit cap the name's height, and longer names end with
            // an ellipsis.
            Text(
                text = product.name,
                modifier = Modifier.width(120.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.typography.body1.copy(
                    color = colorResource(id = R.color.black_333333),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal
                )
            )

            // The retail price appears, in gray, only for discounted products, just above the
            // sales price.
            if (priceState is PriceState.DiscountedPriceState) {
                Text(
                    text = priceState.retailPrice,
                    style = AppTypography.typography.body1.copy(
                        color = colorResource(id = R.color.gray_999999),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }

            // weight(1f) takes up the rest of the card's fixed height. This pushes the sales price
            // to the bottom, so prices line up across cards whatever the name length.
            Spacer(modifier = Modifier.weight(1f))

            // salesPrice is read for every price state. It is coloured main when discounted and
            // dark gray otherwise.
            Text(
                text = priceState.salesPrice,
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                style = AppTypography.typography.h2.copy(
                    color = colorResource(id = (if (isDiscounted) R.color.main else R.color.black_333333)),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/**
 * Lists products under a title and reports clicks with the list index added. Favourite taps are
 * passed through unchanged.
 */
@Composable
fun ProductDetailsProductsCarousel(
    title: String,
    products: List<DisplayableProduct>,
    onClick: (productId: String, index: Int, position: Int) -> Unit = { _, _, _ -> },
    onFavoriteClick: (product: DisplayableProduct) -> Unit = {}
) {
    // An empty list draws nothing at all, not even the title.
    if (products.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTypography.typography.body2.copy(color = colorResource(id = R.color.black_333333))
            )

            // contentPadding keeps the first and last cards 8dp from the row edges, and spacedBy
            // puts 8dp between cards.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // index is the item's place in products. For example, tapping the third card calls
                // onClick(productId, 2, supProdId).
                itemsIndexed(products) { index, item ->
                    ProductDetailsCarouselCard(
                        product = item,
                        onClick = { productId, position -> onClick(productId, index, position) },
                        onFavoriteClick = onFavoriteClick
                    )
                }
            }
        }
    }
}
