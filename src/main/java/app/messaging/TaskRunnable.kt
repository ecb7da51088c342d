/*
 * Picks one of four jobs from an integer kind: showing a push notification, running a Runnable and
 * completing its future, passing the result of FirebaseMessaging.a() to a completion source, or
 * lazily opening performance shared preferences. Callers pack each job's inputs into first and
 * second, and the types expected there depend on kind. A mismatch throws ClassCastException only
 * when run is called. The second constructor fixes kind to 3, which reaches the shared preferences
 * branch.
 */
package app.messaging

import android.content.Context
import androidx.concurrent.futures.AbstractResolvableFuture
import app.push.PushMessage
import com.google.firebase.messaging.FirebaseMessaging
import reflection.ServiceLocator
import futures.TaskFuture
import notifications.PushNotifications
import perf.PerfPreferences
import tasks.CompletionSource

/**
 * Runs one of several deferred tasks; [kind] selects the task and [first] and [second] hold its inputs.
 */
class TaskRunnable : Runnable {

    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Stores the context in first and the preferences in second, which is the layout the else
     * branch of run reads.
     */
    constructor(performanceData: PerfPreferences, application: Context?) {
        this.kind = 3
        this.second = performanceData
        this.first = application
    }

    private fun runAndComplete(
        listView: Runnable,
        newState: TaskFuture.Completer,
    ) {
        try {
            listView.run()
            // Only a FutureCompleter is accepted here, and its outer future is the one that gets
            // completed.
            val all: TaskFuture<Void> = (newState as TaskFuture.FutureCompleter<Void>).outer
            // Completes the future with a null result unless it already has one
            if (AbstractResolvableFuture.ATOMIC_HELPER.casValue(all, null, AbstractResolvableFuture.NULL)) {
                // Called only when the CAS succeeded, so a value already set elsewhere is neither
                // overwritten nor completed twice.
                AbstractResolvableFuture.complete(all)
            }
        } catch (e2: Exception) {
            (newState as TaskFuture.FutureCompleter<Void>).setException(e2)
        }
    }

    override fun run() {
        when (this.kind) {
            0 -> PushNotifications.show(
                this.first as Context,
                (this.second as PushMessage).data,
                ServiceLocator.get().getDeviceInfo(),
                ServiceLocator.get().getAppInfo(),
                ServiceLocator.get().getUserInfo(),
                ServiceLocator.get().getSessionInfo()
            )
            1 -> runAndComplete((this.first as Runnable), this.second as TaskFuture.Completer)
            2 -> {
                val firebaseMessaging = this.first as FirebaseMessaging
                val completionSource = this.second as CompletionSource
                try {
                    val ll = firebaseMessaging.a()
                    completionSource.setResult(ll)
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            else -> {
                val cache = this.second as PerfPreferences
                val application = this.first as Context?
                if (cache.sharedPreferences == null && application != null) {
                    cache.sharedPreferences = application.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
        }
    }
}
