package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Adapter for the [YouTubePlayerListener] interface with empty callbacks; subclasses override only the open ones they need.
 */
abstract class YouTubePlayerAdapter : YouTubePlayerListener {
    /**
     * Final no-op: subclasses cannot receive duration, ready, quality or rate events through this
     * adapter.
     */
    final override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}

    /**
     * Error, API, current-second, loaded-fraction, video-id and state callbacks stay open for
     * subclasses to override.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}

    final override fun onReady(youTubePlayer: YouTubePlayer) {}

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}

    final override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {}

    final override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {}
}
