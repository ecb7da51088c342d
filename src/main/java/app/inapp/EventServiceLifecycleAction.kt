/*
 * A resume-time activity lifecycle action with priority 200 that does not repeat. When it runs, it
 * builds an InAppTask carrying itself and posts it to the core handler from the service locator.
 */
package app.inapp

import android.app.Activity
import android.os.Handler
import app.di.ServiceLocator
import app.event.EventTracker
import app.storage.Storage
import com.emarsys.core.activity.ActivityLifecycleAction

class EventServiceLifecycleAction(
    val eventService: EventTracker,
    val contactTokenStorage: Storage<String>
) : ActivityLifecycleAction {
    val priority = 200
    val repeatable = false
    val lifecycle = ActivityLifecycleAction.ActivityLifecycle.RESUME

    override fun a(): Int {
        return priority
    }

    override fun b(activity: Activity?) {
        val handlerHolder = ServiceLocator.instance().handlerHolder()
        // The core handler is cast to an Android Handler and the task is posted to it. The work
        // therefore runs later on that handler's looper, not inside this resume callback.
        val core = handlerHolder.core
        val task = InAppTask(0, this, handlerHolder)
        (core.handler as Handler).post(task)
    }

    override fun c(): ActivityLifecycleAction.ActivityLifecycle {
        return lifecycle
    }

    override fun d(): Boolean {
        return repeatable
    }

}
