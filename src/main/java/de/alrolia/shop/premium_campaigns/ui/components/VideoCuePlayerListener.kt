package de.alrolia.shop.premium_campaigns.ui.components

import rh.a_2

internal class VideoCuePlayerListener(
    private val videoId: String?
) : sh.a_2() {

    override fun e(youTubePlayer: a_2) {
        // A null videoId is replaced by an empty string.
        youTubePlayer.c(videoId ?: "", 0f)
    }
}
