package timer

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

/**
 * Counts down [millisInFuture] once a second, handing the time left to [onTick] as whole hours,
 * the minutes and seconds within them and the remaining milliseconds; [onFinish] runs at zero.
 */
class TimerWithCallbacks(
    millisInFuture: Long,
    private val onTick: (hours: Long, minutes: Long, seconds: Long, millis: Long) -> Unit,
    private val onFinish: () -> Unit,
) {
    private val timer = object : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
            this@TimerWithCallbacks.onTick(hours, minutes, seconds, millisUntilFinished)
        }

        override fun onFinish() = this@TimerWithCallbacks.onFinish()
    }.start()

    fun cancel() = timer.cancel()
}
