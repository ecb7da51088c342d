package de.alrolia.shop.product_details

import app.youtube.b_2
import rh.a_2

class YouTubeVideoListener(private val videoId: String) : b_2 {
    override fun a(youTubePlayer: a_2) {
        // The video id is fixed at construction. The float argument is always 0f.
        youTubePlayer.c(videoId, 0f)
    }
}
