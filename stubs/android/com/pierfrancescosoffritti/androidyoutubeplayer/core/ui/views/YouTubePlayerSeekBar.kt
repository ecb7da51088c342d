// Stand-in for android-youtube-player's YouTubePlayerSeekBar (custom-ui, not served by the
// registry): the current time, a seek bar and the video's duration, kept up to date as a listener
// of the player; dragging the bar seeks the player; a new video clears them.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * Updates the time, bar and duration from three player callbacks, and on a drag seeks the player
 * last seen in onCurrentSecond; other events reach an empty AbstractYouTubePlayerListener, so
 * unlike the library's bar, the loaded fraction never shows as secondary progress.
 */
class YouTubePlayerSeekBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    YouTubePlayerListener by object : AbstractYouTubePlayerListener() {} {
    val videoCurrentTimeTextView = TextView(context)
    val seekBar = SeekBar(context)
    val videoDurationTextView = TextView(context)
    private var player: YouTubePlayer? = null

    init {
        addView(videoCurrentTimeTextView)
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(videoDurationTextView)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) videoCurrentTimeTextView.text = time(progress.toFloat())
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {
                player?.seekTo(bar.progress.toFloat())
            }
        })
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        player = youTubePlayer
        seekBar.progress = second.toInt()
        videoCurrentTimeTextView.text = time(second)
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        seekBar.max = duration.toInt()
        videoDurationTextView.text = time(duration)
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        seekBar.progress = 0
        seekBar.max = 0
        videoCurrentTimeTextView.text = ""
        videoDurationTextView.post { videoDurationTextView.text = "" }
    }

    private fun time(seconds: Float) = "%d:%02d".format(seconds.toInt() / 60, seconds.toInt() % 60)
}
