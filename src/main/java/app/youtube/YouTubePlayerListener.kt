/*
 * Declares ten callbacks, each receiving the YouTubePlayer that raised the event plus the event's
 * value. YouTubePlayerAdapter implements all of them as no-ops and marks four of them final.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Callbacks for YouTube player events.
 */
interface YouTubePlayerListener {

    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)

    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)

    /**
     * Errors arrive as a PlayerError constant rather than a Throwable, so a handler switches on
     * the value instead of catching anything.
     */
    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)

    fun onReady(youTubePlayer: YouTubePlayer)

    fun onApiChange(youTubePlayer: YouTubePlayer)

    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float)

    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)

    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)

    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality)

    /**
     * Quality and rate changes arrive as PlayerConstants values, not raw numbers.
     */
    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate)
}
