package countdown

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

/**
 * Counts down [millisInFuture] once a second, handing the time left to [onTick] as whole days and
 * the hours, minutes and seconds within them; [onFinish] runs at zero.
 */
class TimerWithCallbacks(
    millisInFuture: Long,
    private val onTick: (days: Int, hours: Int, minutes: Int, seconds: Int) -> Unit,
    private val onFinish: () -> Unit,
) {
    private val timer = object : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished).toInt()
            val hours = (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24).toInt()
            val minutes = (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60).toInt()
            val seconds = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60).toInt()
            this@TimerWithCallbacks.onTick(days, hours, minutes, seconds)
        }

        override fun onFinish() = this@TimerWithCallbacks.onFinish()
    }.start()

    fun cancel() = timer.cancel()
}
