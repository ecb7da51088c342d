/*
 * Builds the loading skeleton for the premium campaigns screen: a header block followed by a grid
 * of product-card placeholders. Each element is passed placeholder(true, ...) unconditionally, so
 * it always renders as a fading grey block in the main background colour. The real text or image
 * underneath only sets the size of that block. PremiumCampaignsListPlaceholder places
 * PremiumCampaignsHeaderPlaceholder as its first lazy item, then five rows of two
 * ProductItemPlaceholder calls each.
 */
package de.alrolia.shop.premium_campaigns.ui.components.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun PremiumCampaignsHeaderPlaceholder() = Column(
    modifier = Modifier
        .background(colorResource(R.color.white)),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The 183.dp height fixes the size of the header block. ContentScale.Crop fills that height
    // with the drawable, which the placeholder modifier then paints over.
    Image(
        painter = painterResource(R.drawable.placeholder_light),
        contentDescription = "",
        modifier = Modifier
            .height(183.dp)
            .placeholder(
                true,
                color = colorResource(R.color.main_background),
                shape = RoundedCornerShape(4.dp),
                highlight = PlaceholderHighlight.fade(highlightColor = colorResource(R.color.color_C0C0C0))
            ),
        contentScale = ContentScale.Crop
    )

    Spacer(modifier = Modifier.height(20.dp))

    // The literal string only decides the width and line height of the grey block, because the
    // placeholder covers the glyphs.
    Text(
        text = "Super Title",
        modifier = Modifier.placeholder(
            true,
            color = colorResource(R.color.main_background),
            shape = RoundedCornerShape(4.dp),
            highlight = PlaceholderHighlight.fade(highlightColor = colorResource(R.color.color_C0C0C0)),
        ),
        style = AppTypography.typography.h3.copy(
            color = colorResource(R.color.black_333333)
        )
    )

    Spacer(modifier = Modifier.height(12.dp))

    // Padding comes before placeholder in the modifier chain, so the grey block is drawn inside
    // the 63.dp inset on each side rather than across it. The fontSize override of 16.sp sets the
    // block height instead of the h2 default.
    Text(
        text = "Title",
        modifier = Modifier
            .padding(horizontal = 63.dp)
            .placeholder(
                true,
                colorResource(R.color.main_background),
                RoundedCornerShape(4.dp),
                highlight = PlaceholderHighlight.fade(highlightColor = colorResource(R.color.color_C0C0C0)),
            ),
        style = AppTypography.typography.h2.copy(
            color = colorResource(R.color.black_333333),
            fontSize = 16.sp
        ),
        textAlign = TextAlign.Center,
        maxLines = 2
    )

    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
fun PremiumCampaignsListPlaceholder() = LazyColumn(
    modifier = Modifier
        .background(colorResource(id = R.color.main_background)),
    verticalArrangement = Arrangement.spacedBy(8.dp)
) {
    // The header is an ordinary lazy item rather than a sticky one, so it scrolls away together
    // with the rows below it.
    item {
        PremiumCampaignsHeaderPlaceholder()
    }
    // Five rows of two cards give ten card skeletons. The gap between rows is the LazyColumn's
    // 8.dp spacedBy plus each row's 10.dp bottom padding, 18.dp in total.
    items(count = 5) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            ProductItemPlaceholder()
            ProductItemPlaceholder()
        }
    }
}
