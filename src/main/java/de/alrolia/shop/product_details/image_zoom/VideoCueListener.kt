/*
 * Once the player view hands over a ready YouTubePlayer, cues the item's video at zero seconds,
 * without starting playback.
 */
package de.alrolia.shop.product_details.image_zoom

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class VideoCueListener(private val videoItem: ZoomAdapter.ZoomItem.VideoItem) : YouTubePlayerCallback {

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(videoItem.videoId, 0f)
    }
}
