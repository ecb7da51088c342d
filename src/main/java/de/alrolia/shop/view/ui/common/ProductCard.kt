/*
 * Renders a fixed-height product tile in Jetpack Compose: a Coil-loaded image, an optional heart
 * button, a status banner, a subtitle, a title and a price. ProductCard reads every shown value
 * from a ProductCardModel and passes only its bannerType to ProductCardBanner, which turns each
 * BannerType into a coloured label or into nothing. A tap on the card's column reports just the
 * model's id through onProductClicked, so the caller has to resolve the product from that id.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet.RoundIconButton

@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    data: ProductCardModel = ProductCardModel(),
    onProductClicked: (String) -> Unit
) {

    // The 315 dp height bounds the column, and that bound is what leaves the weighted Spacer below
    // a finite amount of space to fill.
    Surface(modifier = modifier.height(315.dp)) {
        Column(
            modifier = Modifier
                .clickable {
                    // Only the id leaves the card, not the whole model.
                    onProductClicked(data.id)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Children draw in order, so the heart and the banner sit over the image; each overlay
            // overrides TopStart with its own align.
            Box(contentAlignment = Alignment.TopStart) {
                // The image's size comes only from imageModifier; ContentScale.Crop fills those
                // bounds and trims whatever overflows them.
                SubcomposeAsyncImage(
                    model = data.productImage,
                    contentDescription = "card_image",
                    modifier = imageModifier,
                    contentScale = ContentScale.Crop
                ) {
                    // The content slot shows only the image itself; no separate loading or error
                    // composable is supplied here.
                    SubcomposeAsyncImageContent()
                }
                // showFavoriteIcon only decides whether the heart appears; its drawable is always
                // the empty heart.
                if (data.showFavoriteIcon) {
                    RoundIconButton(
                        modifier = Modifier
                            .padding(top = 7.dp, end = 7.dp)
                            .width(36.dp).align(Alignment.TopEnd),
                        imageModifier = Modifier.size(20.dp),
                        imageId = R.drawable.ic_heart_empty
                    )
                }
                // The banner is composed for every card; for BannerType.NONE it emits nothing, so
                // no empty strip covers the image.
                ProductCardBanner(
                    modifier = Modifier.align(Alignment.BottomStart),
                    bannerType = data.bannerType
                )
            }
            // With softWrap false and maxLines 1, a long subtitle stays on one line and ends in an
            // ellipsis.
            Text(
                modifier = Modifier.padding(start = 6.dp, top = 6.dp, end = 6.dp),
                text = data.subtitle,
                color = colorResource(id = R.color.black_333333),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = AppTypography.typography.body1.copy(
                    fontSize = 12.sp,
                ),
            )
            // Because softWrap is false, the title breaks only at explicit newlines, so the second
            // allowed line is used only when the title contains one.
            Text(
                modifier = Modifier.padding(horizontal = 6.dp),
                text = data.title,
                color = colorResource(id = R.color.black_777777),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                textAlign = TextAlign.Start,
                maxLines = 2,
                style = AppTypography.typography.body2.copy(
                    fontSize = 12.sp,
                ),
            )
            // The weighted Spacer takes all height left over in the fixed-height column, which
            // pins the price to the bottom whatever the text above.
            Spacer(Modifier.weight(1f))
            // The price is inserted as given with a space and euro sign appended, so a price of 12
            // renders as "12 €".
            Text(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .padding(bottom = 4.dp),
                text = "${data.price} €",
                color = colorResource(id = R.color.main),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
                style = AppTypography.typography.body1.copy(
                    fontSize = 14.sp,
                ),
            )
        }
    }
}

/**
 * Each BannerType maps to one label with its own string resource and background colour, drawn at
 * the position the caller's modifier gives it.
 */
@Composable
fun ProductCardBanner(modifier: Modifier, bannerType: BannerType) {
    when (bannerType) {
        // Background is applied before padding, so the colour also fills the 8 dp start inset.
        BannerType.SOLD -> {
            Text(
                text = stringResource(R.string.sold_sh_product),
                color = colorResource(id = R.color.black_333333),
                fontSize = 12.sp,
                textAlign = TextAlign.Left,
                modifier = modifier
                    .background(colorResource(id = R.color.tag_sold_product_EBEBEB))
                    .padding(start = 8.dp),
                style = AppTypography.typography.body1
            )
        }

        BannerType.DRAFT -> {
            Text(
                text = stringResource(R.string.draft_sh_product),
                color = colorResource(id = R.color.black_333333),
                fontSize = 12.sp,
                textAlign = TextAlign.Left,
                modifier = modifier
                    .background(colorResource(id = R.color.tag_draft_product_FAF2E2))
                    .padding(start = 8.dp),
                style = AppTypography.typography.body1
            )
        }

        BannerType.ACTIVE -> {
            Text(
                text = stringResource(R.string.active_sh_product),
                color = colorResource(id = R.color.black_333333),
                fontSize = 12.sp,
                textAlign = TextAlign.Left,
                modifier = modifier
                    .background(colorResource(id = R.color.tag_active_product_F0FBE8))
                    .padding(start = 8.dp),
                style = AppTypography.typography.body1
            )
        }

        // Unlike the other labels, this one uses white centred text on a half-transparent dark
        // background and has no start padding.
        BannerType.SECOND_HAND -> {
            Text(
                text = stringResource(R.string.second_hand_tag),
                color = colorResource(id = R.color.white),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                modifier = modifier
                    .background(colorResource(id = R.color.black_50_percent_transparency)),
                style = AppTypography.typography.body1
            )
        }

        // NONE composes nothing, so the card shows no label at all.
        BannerType.NONE -> {}
    }
}
