/*
 * Packs one of four deferred tasks into a single Runnable. An integer type chooses the task, and
 * two untyped arguments carry data whose meaning depends on that type. run casts first and second
 * to the types its branch expects, so each type must be paired with matching arguments or the cast
 * throws ClassCastException.
 */
package app.tasks4

import com.google.android.datatransport.Priority
import com.google.firebase.perf.util.i_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import java.util.concurrent.CountDownLatch
import listeners.Event
import listeners.EventHandler
import perf.PerfTrace
import player.PlayerController
import reports.TransportJob
import runtime.TransportImpl
import runtime.TransportRuntime

class DispatchRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        val type = this.type
        val second = this.second
        val first = this.first
        when (type) {
            // Type 0 hands the event in second to the handler stored as the key of the map entry
            // in first.
            0 -> {
                val entry = first as Map.Entry<*, *>
                val event = second as Event
                (entry.key as EventHandler).handle(event)
            }
            // Type 1 logs the job's transport context at highest priority through the runtime
            // uploader. Only after that call returns does it release one count of the latch, so a
            // thread awaiting it resumes after the upload attempt.
            1 -> {
                val job = first as TransportJob
                val latch = second as CountDownLatch
                val priority = Priority.HIGHEST
                val transport = job.transport
                // The priority override needs TransportImpl's transportContext, so any other
                // transport is rejected before the latch is touched.
                if (transport !is TransportImpl) {
                    throw IllegalArgumentException("Expected instance of TransportImpl.")
                }
                val context = transport.transportContext.withPriority(priority)
                TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                latch.countDown()
            }
            2 -> {
                // Type 2 collects a reading from the trace using the timer and appends it to spans
                // only when it is non-null.
                val trace = first as PerfTrace
                val timer = second as i_2
                val reading = trace.collectReading(timer)
                if (reading != null) {
                    trace.spans.add(reading)
                }
            }
            else -> {
                // Every type other than 0, 1 and 2 lands here, and each listener on the
                // controller's state is told the new playback quality.
                val controller = first as PlayerController
                val playbackQuality = second as PlaybackQuality
                val state = controller.state
                for (listener in state.getListeners()) {
                    listener.onPlaybackQualityChange(state.getInstance(), playbackQuality)
                }
            }
        }
    }
}
