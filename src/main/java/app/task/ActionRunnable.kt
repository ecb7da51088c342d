/*
 * Runs one of three actions on target, chosen by kind. Kind 0 calls c() on it, and kind 1 throws.
 * Any other kind registers a receiver for the geofence action.
 */
package app.task

import android.content.IntentFilter
import com.emarsys.mobileengage.geofence.DefaultGeofenceInternal

class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                (target as androidx.emoji2.text.g_2.b_2).c()
            }
            1 -> {
                // This action always fails.
                throw NullPointerException()
            }
            else -> {
                // For every kind other than 0 and 1, target must be a DefaultGeofenceInternal. Its
                // n receiver is registered through h with a filter for the single geofence action.
                val d = target as DefaultGeofenceInternal
                val filter = IntentFilter("com.emarsys.sdk.GEOFENCE_ACTION")
                d.h.registerReceiver(d.n, filter)
            }
        }
    }
}
