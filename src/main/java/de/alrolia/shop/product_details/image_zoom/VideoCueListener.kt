package de.alrolia.shop.product_details.image_zoom

import rh.a_2
import app.youtube.b_2

/**
 * Each instance is tied to one VideoItem, and its id is what gets forwarded when a is invoked.
 */
class VideoCueListener(private val videoItem: ZoomAdapter.ZoomItem.VideoItem) : b_2 {

    override fun a(youTubePlayer: a_2) {
        youTubePlayer.c(videoItem.videoId, 0f)
    }
}
