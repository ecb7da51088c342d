/*
 * Draws one campaign product as a rounded, clickable card: a discount badge row on top, then a row
 * with the product image on the left and brand, name, description and prices on the right, and an
 * overlay carrying the favorite and share buttons and an out-of-stock label. Most values come from
 * a copy of the parameter remembered per parameter value, while a few read the parameter directly.
 * Taps go to the callbacks: the card passes the product id, share passes the whole displayable
 * product, and favorite passes nothing. Being out of stock turns off the card tap, hides the stock
 * note, tints the overlay and shows the label.
 */
package de.alrolia.shop.premium_campaigns.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import de.alrolia.shop.R
import de.alrolia.shop.premium_campaigns.ui.DisplayableCampaignProduct
import de.alrolia.shop.use_cases.PriceState
import de.alrolia.shop.view.ui.AppTypography

/**
 * marketingImage is a drawable resource id, drawn only for a discounted top-price product when
 * isPriceHitEnabled is true. shouldDisplayShare only decides whether the share button is emitted.
 * onClick, onFavoriteClick and onShareClick default to no-ops.
 */
@Composable
fun PremiumProductItem(
    displayableProduct: DisplayableCampaignProduct,
    onClick: (productId: String) -> Unit = {},
    onFavoriteClick: () -> Unit = {},
    onShareClick: (DisplayableCampaignProduct) -> Unit = {},
    marketingImage: Int,
    isPriceHitEnabled: Boolean,
    shouldDisplayShare: Boolean
) {
    // The width is read in dp from the current configuration, so the out-of-stock label below
    // scales with the device width rather than with the card's measured width.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val screenWidthDpF = screenWidthDp.toFloat()
    val spaceSize = 32 //size of padding and space
    // 32 dp is subtracted before the label takes 43.8 percent. For example, a 392 dp screen gives
    // 360 dp, and the label becomes 157.68 dp wide.
    val screenWidth = (screenWidthDpF - spaceSize)

    // remember is keyed on displayableProduct, so `product` follows each new value passed in.
    // The stock text, the top-price check and the share callback read the parameter directly, so
    // they follow later values.
    val displayableProductState by remember(displayableProduct) { mutableStateOf(displayableProduct) }

    // Everything read through `product` comes from the remembered copy, while reads of
    // `displayableProduct` take the parameter directly.
    val product = displayableProductState

    val stockScarcityText = if (displayableProduct.product.totalStockAvailable > 3) {
        stringResource(de.alrolia.shop.R.string.product_stock_scarcity_label_few_left)
    } else {
        pluralStringResource(
            de.alrolia.shop.R.plurals.product_stock_scarcity_label,
            displayableProduct.product.totalStockAvailable.toInt(),
            displayableProduct.product.totalStockAvailable
        )
    }

    // Remembered so the same interaction source, and the ripple state it tracks, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // The paddings come before the border, so the gray outline sits 14 dp in from each side and 10
    // dp above the bottom. clip comes before background and clickable, so both the white fill and
    // the ripple stay inside the rounded corners. The tap is disabled while the product is out of
    // stock.
    Card(
        modifier = Modifier
            .padding(bottom = 10.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 200.dp)
            .padding(horizontal = 14.dp)
            .border(BorderStroke(2.dp, Color.Gray), RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                enabled = !product.isOutOfStock
            ) {
                // Uses the remembered product's id, which follows the current parameter.
                onClick(product.productId)
            },
        elevation = 3.dp
    ) {
        // The badge box and the product row are stacked in this Column. The overlay Box further
        // down is emitted after it, so the overlay draws on top.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Held in a local val so the `is` checks below can smart-cast it to
            // DiscountedPriceState.
            val priceState = product.priceState
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 22.dp, top = 12.dp, end = 12.dp, bottom = 2.dp)
            ) {

                // Only a discounted price gets a badge. For any other state the outer Box stays
                // empty but still takes its padding.
                if (priceState is PriceState.DiscountedPriceState) {
                    Box(
                        modifier = Modifier.height(35.dp)
                    ) {
                        Text(
                            text = priceState.discount,
                            modifier = Modifier
                                .background(colorResource(id = R.color.main))
                                .padding(4.dp)
                                .align(Alignment.TopStart),
                            style = AppTypography.typography.body1.copy(
                                color = colorResource(id = R.color.white),
                                fontWeight = FontWeight.Bold
                            )
                        )

                        // Needs both the product's own top-price flag and the caller's switch. In
                        // the 35 dp box, the image aligns to the bottom start, below the top-start
                        // discount text.
                        if (displayableProduct.product.isTopPrice && isPriceHitEnabled) {
                            Image(
                                painter = painterResource(id = marketingImage),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 2.dp)
                                    .align(Alignment.BottomStart),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }
            // The weights split the width left after the 10 dp gap in a ratio of 0.7 to 1. The
            // image column gets about 41 percent of it and the text column about 59 percent.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 22.dp, top = 0.dp, end = 7.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .weight(0.7f),
                ) {
                    // The same placeholder covers both loading and failure. FillBounds stretches
                    // the picture to the box width and the 152 dp height without keeping its
                    // aspect ratio.
                    AsyncImage(
                        model = product.imgUrl,
                        contentDescription = "",
                        modifier = Modifier.height(152.dp),
                        placeholder = painterResource(id = R.drawable.placeholder_light),
                        error = painterResource(id = R.drawable.placeholder_light),
                        contentScale = ContentScale.FillBounds
                    )
                    // The scarcity note is laid over the bottom of the image, and only for low
                    // stock that is not yet zero.
                    if (product.isLowInStock && !product.isOutOfStock) {
                        Text(
                            text = stockScarcityText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomStart),
                            color = colorResource(id = R.color.color_red_c10707),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            style = AppTypography.typography.h3
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                ) {
                    // A null or blank logo URL falls back to the brand name as text, and a null
                    // name shows an empty string. Otherwise the logo loads at a height kept
                    // between 20 and 50 dp.
                    if (product.brandLogo.isNullOrBlank()) {
                        Text(
                            text = product.product.productBrandName.orEmpty(),
                            color = Color(0xFF384E63),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start
                        )
                    } else {
                        AsyncImage(
                            model = product.brandLogo,
                            contentDescription = "",
                            modifier = Modifier
                                .sizeIn(minHeight = 20.dp, maxHeight = 50.dp),
                            placeholder = painterResource(id = R.drawable.placeholder_light),
                            error = painterResource(id = R.drawable.placeholder_light),
                            contentScale = ContentScale.Fit
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = product.extendedName.orEmpty(),
                        color = colorResource(id = R.color.black_333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // The highlight is cut to one line with an ellipsis, and null shows as empty.
                    Text(
                        text = product.highlightDescription.orEmpty(),
                        color = colorResource(id = R.color.black_777777),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The retail price is shown struck through only for discounted prices, above
                    // the sales price.
                    if (priceState is PriceState.DiscountedPriceState) {
                        Text(
                            text = priceState.retailPrice,
                            fontSize = 14.sp,
                            textDecoration = TextDecoration.LineThrough,
                            textAlign = TextAlign.Center,
                            style = AppTypography.typography.body1.copy(
                                color = colorResource(id = R.color.gray_999999),
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                    // Every price state shows salesPrice, as one bold line with an ellipsis if it
                    // overflows.
                    Text(
                        text = priceState.salesPrice,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.typography.body1.copy(
                            color = colorResource(id = R.color.black_333333),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
        // The overlay fills the card. When the product is out of stock, its translucent white
        // background washes over the content beneath.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (product.isOutOfStock) colorResource(id = R.color.color_white_40_transparent)
                    else Color.Unspecified
                )
        ) {
            Column(
                modifier = Modifier.align(Alignment.TopEnd),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heart picks its icon from isFavourite.value. Because the click modifier
                // comes after the outer padding and size, the 38 dp circle is the tap target, and
                // the icon sits 8 dp inside the white circle. The click lambda is remembered per
                // onFavoriteClick, so it stays the same object until the callback changes.
                // Favorite stays tappable even when the product is out of stock.
                Image(
                    modifier = Modifier
                        .padding(top = 8.dp, end = 8.dp)
                        .size(38.dp)
                        .clickable(onClick = remember(onFavoriteClick) { { onFavoriteClick() } })
                        .background(colorResource(id = R.color.white), CircleShape)
                        .padding(8.dp),
                    painter = if (product.isFavourite.value) {
                        painterResource(id = R.drawable.ic_heart_full)
                    } else {
                        painterResource(id = R.drawable.ic_heart_empty)
                    },
                    contentDescription = null
                )

                // Share is a 32 dp circle without inner padding, so its icon fills the circle. It
                // passes the current parameter rather than the remembered copy.
                if (shouldDisplayShare) {
                    Image(
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp)
                            .size(32.dp)
                            .clickable {
                                displayableProduct.let {
                                    onShareClick(displayableProduct)
                                }
                            }
                            .background(colorResource(id = R.color.white), CircleShape),
                        painter = painterResource(id = R.drawable.ic_share_button),
                        contentDescription = null
                    )
                }
            }

            // The label is sized from the screen width worked out at the top and placed at the
            // start, vertically centered. The outer padding of 22 dp at the start and 56 dp at the
            // top comes before the dark background, so the background only covers the text area
            // plus its 4 dp side padding.
            if (product.isOutOfStock) {
                Text(
                    modifier = Modifier
                        .width((screenWidth * 0.438f).dp)
                        .align(Alignment.CenterStart)
                        .padding(start = 22.dp, top = 56.dp)
                        .background(colorResource(id = R.color.black_000000_transparent_64))
                        .padding(horizontal = 4.dp),
                    text = stringResource(id = R.string.out_of_stock_new),
                    style = AppTypography.typography.h2.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
