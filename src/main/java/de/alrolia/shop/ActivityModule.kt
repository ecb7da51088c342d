package de.alrolia.shop

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

/**
 * The graph that outlives an activity's configuration changes (Hilt's activity-retained
 * component): every ActivityComponent and ViewModelComponent of that activity is built over it,
 * and each activity instance gets a new ActivityComponent from activityComponentBuilder().
 */
open class ActivityModule(val appComponent: AppComponentImpl) : BaseComponentHolder() {
    val retainedLifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        override fun build(): dagger.hilt.android.components.ActivityComponent {
            checkNotNull(activity) { "activity must be set" }
            return ActivityComponent(appComponent, this@ActivityModule)
        }
    }
}
