package de.alrolia.shop.product_details.image_zoom

import rh.a_2
import app.youtube.b_2

/**
 * Holds no state; each call to a passes straight on to the player's b.
 */
class VideoReadyListener : b_2 {
    override fun a(youTubePlayer: a_2) {
        youTubePlayer.b()
    }
}
