/*
 * Executes work according to kind. Kind 0 runs the payload and then calls the serial executor's
 * scheduleNext. Kind 1 queues a lifecycle action and flushes the queue once an activity is
 * available. Every other kind runs the payload, reports any exception to the task and rethrows it.
 */
package app.tasks2

import android.app.Activity
import com.emarsys.core.activity.ActivityLifecycleAction
import com.emarsys.core.activity.a_2
import tasks.SafeTaskRunner

/**
 * Runs one of three kinds of work, chosen by [kind].
 */
class DispatchRunnable(val kind: Int, val target: Any, val payload: Any) : Runnable {

  /**
   * This constructor always sets kind to 2, which takes the else branch.
   */
  constructor(payload: Runnable, target: SafeTaskRunner.SafeTask) : this(2, target, payload)

  override fun run() {
    when (kind) {
      0 -> {
        val executor = target as TaskQueue.SerialExecutor
        val runnable = payload as Runnable
        try {
          runnable.run()
        } finally {
          // Because this is in finally, scheduleNext runs even when the payload throws.
          executor.scheduleNext()
        }
      }
      1 -> {
        val lifecycleHandler = target as a_2
        val action = payload as ActivityLifecycleAction
        // If this is null, the action stays queued in d until a later run finds an activity.
        val activity: Activity? = lifecycleHandler.b.a()
        val actions = lifecycleHandler.d
        actions.add(action)
        if (activity != null) {
          for (pendingAction in actions) {
            pendingAction.b(activity)
          }
          // Clearing after delivery makes each queued action fire once.
          actions.clear()
        }
      }
      else -> {
        val runnable = payload as Runnable
        val task = target as SafeTaskRunner.SafeTask
        try {
          runnable.run()
        } catch (e: Exception) {
          (task as SafeTaskRunner.ReportingTask).onException(e)
          // Rethrowing lets the caller still see the failure after it has been reported.
          throw e
        }
      }
    }
  }
}
