/*
 * Pauses the YouTube player once the player library hands the player instance to this callback.
 */
package de.alrolia.shop.product_details.image_zoom

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class VideoReadyListener : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.pause()
    }
}
