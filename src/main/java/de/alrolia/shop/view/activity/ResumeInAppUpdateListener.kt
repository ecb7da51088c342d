package de.alrolia.shop.view.activity

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo as a_2

class ResumeInAppUpdateListener(
    private val activity: HomePageActivity
) : (a_2) -> Unit {
    override fun invoke(appUpdateInfo: a_2) {
        // Acts only when a equals 3. All other values are ignored.
        if (appUpdateInfo.updateAvailability() == 3) {

            // If an in-app update is already running, resume the update.
            try {
                activity.appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo, com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE,
                    activity, 8
                )
            } catch (e: IntentSender.SendIntentException) {
                // A failed resume intent is logged and swallowed. The listener never rethrows.
                timber.log.Timber.e(e)
            }
        }
    }
}
