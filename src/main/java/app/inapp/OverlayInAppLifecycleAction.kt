/*
 * A resume-time activity lifecycle action with priority 900 that does not repeat. It asks the
 * manager to present the in-app message for its stored campaign, message, source and language.
 */
package app.inapp

import android.app.Activity
import app.time.TimestampProvider
import com.emarsys.core.activity.ActivityLifecycleAction

class OverlayInAppLifecycleAction(
    val presenter: InAppManager,
    val campaignId: String?,
    val messageId: String?,
    val source: String?,
    val language: String?,
    val timestampProvider: TimestampProvider
) : ActivityLifecycleAction {
    val priority = 900
    val repeatable = false
    val lifecycle = ActivityLifecycleAction.ActivityLifecycle.RESUME

    override fun a(): Int {
        return priority
    }

    override fun b(activity: Activity?) {
        // The start time passed to present comes straight from the system clock.
        val now = System.currentTimeMillis()
        // The fourth argument is null and messageId is passed last, so the order differs from the
        // constructor's.
        presenter.present(campaignId, source, language, null, now, messageId)
    }

    override fun c(): ActivityLifecycleAction.ActivityLifecycle {
        return lifecycle
    }

    override fun d(): Boolean {
        return repeatable
    }
}
