/*
 * Renders a campaign header as one white, centred column: a banner image that shimmers while it
 * loads, then the banner's title, super title and description when no filter is active, and a
 * timer banner at the bottom. The only state is a remembered loading flag, which the image's load
 * callbacks clear. The header reads all its text, colour and image data from the banner wrapper,
 * and hands the timer data straight to TimeBannerView.
 */
package de.alrolia.shop.premium_campaigns.ui.components.header

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import de.alrolia.shop.R
import de.alrolia.shop.premium_campaigns.ui.DisplayPremiumCampaignsHeader
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun PremiumCampaignsHeader(data: DisplayPremiumCampaignsHeader, isFilterActive: Boolean) {
    // Only the shimmer placeholder reads this flag. Both onSuccess and onError set it false, so a
    // failed load stops the shimmer and leaves the error painter showing instead of shimmering
    // forever.
    var imageLoading by remember { mutableStateOf(true) }
    val banner = data.fancyBannerWrapper
    val typography = AppTypography.typography

    Column(
        modifier = Modifier.background(colorResource(id = R.color.white)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The height is fixed at 183 dp, and ContentScale.Crop fills it, cutting off any overflow.
        // The placeholder and error painters are the same drawable, so once the shimmer ends a
        // failed image looks like one still loading.
        AsyncImage(
            model = banner.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .height(183.dp)
                .placeholder(
                    visible = imageLoading,
                    color = colorResource(id = R.color.color_C0C0C0),
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White),
                ),
            placeholder = painterResource(id = R.drawable.placeholder_light),
            error = painterResource(id = R.drawable.placeholder_light),
            onSuccess = { imageLoading = false },
            onError = { imageLoading = false },
            contentScale = ContentScale.Crop,
        )

        // With a filter active, all three texts and their four spacers are dropped, leaving only
        // the image and the timer banner.
        if (!isFilterActive) {
            Spacer(modifier = Modifier.height(12.dp))

            // The 63 dp side padding narrows the wrap width, so long titles reach the two-line cap
            // sooner.
            Text(
                modifier = Modifier.padding(horizontal = 63.dp),
                text = banner.title,
                style = typography.body1.copy(
                    color = colorResource(id = R.color.black_333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
                textAlign = TextAlign.Center,
                maxLines = 2,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // A null superTitleColor, or one Color.parseColor cannot parse, falls back to
            // black_333333.
            Text(
                text = banner.superTitle,
                style = typography.body2.copy(
                    color = banner.superTitleColor?.let { runCatching { Color(AndroidColor.parseColor(it)) }.getOrNull() }
                        ?: colorResource(id = R.color.black_333333),
                ),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // This uses the title's style without bold and keeps the same two-line cap. The super
            // title above has neither padding nor maxLines, so it can wrap across the full width.
            Text(
                modifier = Modifier.padding(horizontal = 63.dp),
                text = banner.description,
                style = typography.body1.copy(
                    color = colorResource(id = R.color.black_333333),
                    fontSize = 16.sp,
                ),
                textAlign = TextAlign.Center,
                maxLines = 2,
            )

            Spacer(modifier = Modifier.height(12.dp))
        }

        // The timer banner is placed last and does not depend on isFilterActive.
        TimeBannerView(data.timerBannerData)
    }
}
