package androidx.activity

import android.app.Application
import app.tracking.AdjustLifecycleCallbacks
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig

/**
 * A start action of the application, chosen by [type]. 3: Adjust is set up, and
 * AdjustLifecycleCallbacks tells it when activities are resumed and paused.
 */
class n_2(val target: Any?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            3 -> {
                val application = target as Application
                Adjust.onCreate(AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION))
                application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
            }
        }
    }
}
