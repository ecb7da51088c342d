package de.alrolia.shop.product_details.image_zoom

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as a_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback as b_2

/**
 * Holds no state; each call to a passes straight on to the player's b.
 */
class VideoReadyListener : b_2 {
    override fun onYouTubePlayer(youTubePlayer: a_2) {
        youTubePlayer.pause()
    }
}
