package de.alrolia.shop.premium_campaigns.ui.components

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as a_2

internal class VideoCuePlayerListener(
    private val videoId: String?
) : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: a_2) {
        // A null videoId is replaced by an empty string.
        youTubePlayer.cueVideo(videoId ?: "", 0f)
    }
}
