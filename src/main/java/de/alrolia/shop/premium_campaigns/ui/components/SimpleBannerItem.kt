/*
 * Draws a campaign banner as a white rounded card, with an image above up to three centred text
 * lines. The layout, sizes and colours match the card built in BigBannerItem. The difference is
 * that each text line here depends only on its wrapper being non-null. The content strings are not
 * checked for emptiness, so an empty string still renders a Text and takes its 16 dp spacing slot.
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
fun SimpleBannerItem(banner: BannerContent) {
    // Padding comes before clip and background. This keeps a 14 dp side inset and a 10 dp gap
    // below the card outside the white rounded area.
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
        // Coil shows the placeholder drawable while loading and again on a failed load. The image
        // spans the full width and is cropped to fill it.
        AsyncImage(
            model = banner.imageUrl?.content,
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            placeholder = painterResource(R.drawable.placeholder_light),
            error = painterResource(R.drawable.placeholder_light),
            contentScale = ContentScale.Crop
        )
        // The inner padded column is added only when at least one of the three text wrappers is
        // present. A banner that is just an image therefore gets no extra 16 dp padding under it.
        if (banner.imageTitle != null || banner.imageSuperTitle != null || banner.imageDescription != null) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A present title is always drawn, even if its content is empty. Only a null
                // wrapper skips the line.
                banner.imageTitle?.let {
                    Text(
                        text = it.content,
                        color = Color(0xFF384E63),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                // The attributes color is parsed with Color.parseColor; a missing or malformed
                // value gives the default 0xFF384E63.
                banner.imageSuperTitle?.let {
                    Text(
                        text = it.content,
                        color = it.attributes?.color?.let { c -> runCatching { Color(AndroidColor.parseColor(c)) }.getOrNull() } ?: Color(0xFF384E63),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                // The description uses the same fixed colour as the title, at 16 sp and normal
                // weight. Like the other lines, it is shown whenever its wrapper is non-null.
                banner.imageDescription?.let {
                    Text(
                        text = it.content,
                        color = Color(0xFF384E63),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
