/*
 * Records YouTube player callbacks into public fields, so other code can read the last known
 * playback second, video id, HTML5 error and playing flag.
 */
package youtube.player

import app.youtube.YouTubePlayerAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class PlayerStateTracker : YouTubePlayerAdapter() {

    var isReady: Boolean = false
    var isPlaying: Boolean = false
    var error: PlayerError? = null
    var videoId: String? = null
    /**
     * Stays 0 until the first progress callback and keeps its last value after playback stops.
     */
    var currentSecond: Float = 0f

    /**
     * Only the HTML5 player error is stored and other errors are ignored; this class never clears
     * a stored error.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
        if (error == PlayerError.HTML_5_PLAYER) this.error = error
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        // States with ordinals 2 and 4 stop playback, 3 starts it; all others leave it unchanged
        when (state.ordinal) {
            2, 4 -> isPlaying = false
            3 -> isPlaying = true
        }
    }
}
