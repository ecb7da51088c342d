/*
 * Loads a YouTube video into the player once the player is ready, without starting playback.
 */
package de.alrolia.shop.premium_campaigns.ui.components

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

internal class VideoCuePlayerListener(
    private val videoId: String?
) : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // Cueing starts at 0 seconds, and a null id is passed on as an empty string.
        youTubePlayer.cueVideo(videoId ?: "", 0f)
    }
}
