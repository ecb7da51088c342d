package de.alrolia.shop.product_details

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback as b_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as a_2

class YouTubeVideoListener(private val videoId: String) : b_2 {
    override fun onYouTubePlayer(youTubePlayer: a_2) {
        // The video id is fixed at construction. The float argument is always 0f.
        youTubePlayer.cueVideo(videoId, 0f)
    }
}
