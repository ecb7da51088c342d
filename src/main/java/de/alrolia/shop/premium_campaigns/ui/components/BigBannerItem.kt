/*
 * Draws one campaign banner as a white card with rounded corners. A full-width image loads through
 * Coil, and below it come up to three centred text lines in a fixed order: title, super-title,
 * then description. A line appears only when its content string is neither null nor empty. The
 * super-title is the only line that can take its colour from the banner's attributes. The two
 * smaller lines always use the fixed colour 0xFF384E63.
 */
package de.alrolia.shop.premium_campaigns.ui.components

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import de.alrolia.shop.R
import de.alrolia.shop.model.response.campaign.premium_campaign.BannerContent

@Composable
fun BigBannerItem(banner: BannerContent) {
    // The modifier order sets the card's shape. Both paddings come before clip and background, so
    // the white rounded card is inset 14 dp on each side and leaves a 10 dp gap below it.
    // Background follows clip, so the white fill is cut to the 10 dp corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
            .padding(bottom = 10.dp)
            .clip(
                RoundedCornerShape(10.dp)
            )
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The placeholder drawable shows while the image loads and again if loading fails. Crop
        // fills the full width and trims any overflow.
        AsyncImage(
            model = banner.imageUrl?.content,
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            placeholder = painterResource(R.drawable.placeholder_light),
            error = painterResource(R.drawable.placeholder_light),
            contentScale = ContentScale.Crop
        )
        // This test looks only at whether the wrapper objects are present, not at their content. A
        // banner whose wrappers all hold empty strings still gets the padded inner column, with no
        // text in it.
        if (banner.imageTitle != null || banner.imageSuperTitle != null || banner.imageDescription != null) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // isNullOrEmpty on the safe-call chain covers two cases at once: a missing title
                // wrapper and an empty content string. In either case the line is skipped, along
                // with its 16 dp spacing slot.
                if (!banner.imageTitle?.content.isNullOrEmpty()) {
                    banner.imageTitle?.content?.let {
                        Text(
                            text = it,
                            color = Color(0xFF384E63),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // A super-title color from attributes goes through Color.parseColor, for example
                // "#384E63". An unparseable string is treated like a missing color. Without a color, it
                // falls back to the same 0xFF384E63 as the other lines.
                if (!banner.imageSuperTitle?.content.isNullOrEmpty()) {
                    // The emptiness check above has already passed, so the wrapper itself is taken
                    // here. That gives access to both its content and its attributes.
                    banner.imageSuperTitle?.let {
                        Text(
                            text = it.content,
                            color = it.attributes?.color?.let { c -> runCatching { Color(AndroidColor.parseColor(c)) }.getOrNull() } ?: Color(0xFF384E63),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // The description is the only one of the three lines drawn at normal weight, at 16
                // sp between the 14 sp title and the 20 sp super-title.
                if (!banner.imageDescription?.content.isNullOrEmpty()) {
                    banner.imageDescription?.content?.let {
                        Text(
                            text = it,
                            color = Color(0xFF384E63),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
