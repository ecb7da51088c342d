/*
 * After the in-app HTML has loaded, this shows the dialog on the foreground activity and then
 * reports completion. The dialog is added only when the foreground activity is a fragment
 * activity. Its fragment manager must also hold no fragment under the shared dialog tag. In that
 * case the loading time is attached and the dialog is added through a transaction that runs at
 * once. In every case a CompletionTask carrying the wrapped callback is then posted to the core
 * handler.
 */
package app.inapp

import android.os.Handler
import app.completion.CompletionTask
import app.dialog.IamDialog
import androidx.fragment.app.FragmentActivity as FragmentActivityHost
import app.view.LoadCallback
import androidx.fragment.app.q_2
import com.emarsys.core.util.log.entry.InAppLoadingTime

class InAppDialogCallback(
    val manager: InAppManager,
    val dialog: IamDialog,
    val startTime: Long,
    val callback: LoadCallback?
) : LoadCallback {

    override fun onLoaded() {
        val foregroundActivity = manager.activityProvider.get()
        if (foregroundActivity != null) {
            var fragmentManager: q_2? = null
            if (foregroundActivity is FragmentActivityHost) {
                fragmentManager = foregroundActivity.hostFragmentManager()
            }
            // The tag lookup stops a second in-app dialog from being added while one with the same
            // tag is present.
            if (fragmentManager != null && fragmentManager.F("MOBILE_ENGAGE_IAM_DIALOG_TAG") == null) {
                val timestamp = System.currentTimeMillis()
                // This records the span from startTime to now. For example, a start at 1000 ms and
                // a load at 1350 ms records 350 ms. It is stored under loading_time only when s is
                // non-null.
                val inAppLoadingTime = InAppLoadingTime(startTime, timestamp)
                dialog.s?.putSerializable("loading_time", inAppLoadingTime)
                // When P() returns true, adding is skipped, but the completion task below is still
                // posted.
                if (!fragmentManager.P()) {
                    dialog.P0 = false
                    dialog.Q0 = true
                    val transaction = androidx.fragment.app.a_2(fragmentManager)
                    transaction.p = true
                    transaction.h(0, dialog, "MOBILE_ENGAGE_IAM_DIALOG_TAG", 1)
                    // Commit immediately; the transaction must not be on the back stack.
                    if (transaction.g) {
                        throw IllegalStateException("This transaction is already being added to the back stack")
                    }
                    transaction.h = false
                    transaction.q.A(transaction, false)
                }
            }
        }
        // This sits outside all the checks, so the callback is reported even when no dialog was
        // shown.
        val holder = manager.handlerHolder.core
        val task = CompletionTask(1, callback, manager)
        (holder.handler as Handler).post(task)
    }
}
