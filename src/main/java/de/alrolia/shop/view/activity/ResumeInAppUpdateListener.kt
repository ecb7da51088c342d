/*
 * A callback for a Play Core `AppUpdateInfo` that starts an immediate update flow on the
 * `HomePageActivity` when the update availability code equals 3. It uses the activity's
 * `appUpdateManager` with request code 8, so results come back to that activity. A failure to send
 * the update intent is logged through Timber rather than thrown.
 */
package de.alrolia.shop.view.activity

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo

class ResumeInAppUpdateListener(
    private val activity: HomePageActivity
) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 3) {

            // If an in-app update is already running, resume the update.
            try {
                activity.appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo, com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE,
                    activity, 8
                )
            } catch (e: IntentSender.SendIntentException) {
                timber.log.Timber.e(e)
            }
        }
    }
}
