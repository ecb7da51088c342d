package de.alrolia.shop.product_details.image_zoom

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as a_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback as b_2

/**
 * Each instance is tied to one VideoItem, and its id is what gets forwarded when a is invoked.
 */
class VideoCueListener(private val videoItem: ZoomAdapter.ZoomItem.VideoItem) : b_2 {

    override fun onYouTubePlayer(youTubePlayer: a_2) {
        youTubePlayer.cueVideo(videoItem.videoId, 0f)
    }
}
