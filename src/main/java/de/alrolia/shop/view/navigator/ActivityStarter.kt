package de.alrolia.shop.view.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts screens for the navigator and the activities: the helpers build the intent, put the
 * extras on it and start it from the given activity. The last flag of start and startForResult
 * skips the transition animation; startAsNewTask brings the screen up on a cleared task and its
 * flag finishes the calling activity.
 */
open class ActivityStarter {

    companion object {

        /**
         * The intent for the given screen; with clearTop, the screens above an existing instance
         * of it are closed.
         */
        @JvmStatic
        fun createIntent(context: Context, cls: Class<*>, clearTop: Boolean): Intent {
            val intent = Intent(context, cls)
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            return intent
        }

        /**
         * Starts the screen with the given extras.
         */
        @JvmStatic
        fun start(activity: Activity, cls: Class<*>, extras: Bundle?, skipAnimation: Boolean) {
            val intent = createIntent(activity, cls, false)
            if (extras != null) {
                intent.putExtras(extras)
            }
            activity.startActivity(intent)
            if (skipAnimation) {
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(0, 0)
            }
        }

        /**
         * Starts the screen without extras.
         */
        @JvmStatic
        fun start(activity: Activity, cls: Class<*>, skipAnimation: Boolean) = start(activity, cls, null, skipAnimation)

        /**
         * Starts the screen as the only one of a new task (NEW_TASK | CLEAR_TASK), as the start
         * routing does; with finish the calling activity is finished as well.
         */
        @JvmStatic
        fun startAsNewTask(activity: Activity, cls: Class<*>, extras: Bundle?, finish: Boolean) {
            val intent = createIntent(activity, cls, false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (extras != null) {
                intent.putExtras(extras)
            }
            activity.startActivity(intent)
            if (finish) {
                activity.finish()
            }
        }

        /**
         * Starts the screen for a result under the given request code.
         */
        @JvmStatic
        fun startForResult(activity: Activity, cls: Class<*>, extras: Bundle?, requestCode: Int, skipAnimation: Boolean) {
            val intent = createIntent(activity, cls, false)
            if (extras != null) {
                intent.putExtras(extras)
            }
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, requestCode)
            if (skipAnimation) {
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}
