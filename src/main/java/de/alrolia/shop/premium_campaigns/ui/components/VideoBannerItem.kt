/*
 * Renders a premium campaign banner as a rounded light-gray card with an optional embedded YouTube
 * player above an optional block of overline, title and body text. YoutubeScreen pulls a video id
 * out of the banner's video URL with a regex. It then keeps one player view per id, hands that id
 * to a cue listener, and releases the view when it leaves composition or the id changes.
 */
package de.alrolia.shop.premium_campaigns.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import de.alrolia.shop.model.response.campaign.premium_campaign.BannerContent
import kotlin.text.Regex

@Composable
internal fun VideoBannerItem(banner: BannerContent) {
    // Padding comes before clip and background, so the outer 14dp sides and 10dp bottom stay
    // outside the rounded gray area.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
            .padding(bottom = 10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.LightGray),
    ) {
        // The player is shown only when both videoUrl and its content are non-null.
        banner.videoUrl?.content?.let { videoUrl ->
            YoutubeScreen(videoUrl)
        }

        // The whole text block, with its 16dp padding, is skipped when all three text fields are
        // null, so no empty padded area appears.
        if (banner.videoTitle != null || banner.videoSuperTitle != null || banner.videoDescription != null) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // Overline
                banner.videoSuperTitle?.let {
                    // A hex color from the attributes is parsed by parseColor, and runCatching
                    // turns a parse failure into null; an unparsable value such as "blue-ish" or a
                    // missing color falls back to 0xFF384E63.
                    Text(
                        text = it.content,
                        color = it.attributes?.color?.let { hexColor ->
                            runCatching { Color(android.graphics.Color.parseColor(hexColor)) }.getOrNull()
                        } ?: Color(0xFF384E63),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }

                // Title
                banner.videoTitle?.let {
                    // The color rule matches the overline, at a larger 20sp size.
                    Text(
                        text = it.content,
                        color = it.attributes?.color?.let { hexColor ->
                            runCatching { Color(android.graphics.Color.parseColor(hexColor)) }.getOrNull()
                        } ?: Color(0xFF384E63),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }

                // Body text
                banner.videoDescription?.let {
                    // The body text ignores any attributes and always uses the default color.
                    Text(
                        text = it.content,
                        color = Color(0xFF384E63),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

@Composable
fun YoutubeScreen(videoUrl: String) {
    // Group 7 holds the YouTube video id
    val videoId = Regex(
        "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/\\w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#&?]*).*",
    )
        .find(videoUrl)
        ?.groups
        ?.get(7)
        ?.value
    // The player is rebuilt when the video id changes, so a later videoUrl cues its new video.
    key(videoId) {
        val context = LocalContext.current
        // Remembered inside key, so the same view survives recomposition until the id changes.
        val playerView = remember {
            YouTubePlayerView(context).apply {
                addYouTubePlayerListener(VideoCuePlayerListener(videoId))
            }
        }
        // Releases the player when the key block leaves composition, including when the id
        // changes.
        DisposableEffect(playerView) {
            onDispose { playerView.release() }
        }
        // The factory returns the remembered view rather than building a new one.
        AndroidView(
            factory = { playerView },
        )
    }
}
