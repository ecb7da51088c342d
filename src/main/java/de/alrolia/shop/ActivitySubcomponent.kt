package de.alrolia.shop

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * The graph that outlives an activity's configuration changes (Hilt's activity-retained component),
 * and its own builder: AppComponentImpl.createActivitySubcomponent makes one per retained activity,
 * and each activity instance gets a new ActivityComponent from activityComponentBuilder().
 */
class ActivitySubcomponent(val appComponent: AppComponentImpl) : BaseComponentHolder(), ActivityRetainedComponentBuilder {
    val retainedLifecycle = RetainedLifecycleImpl()

    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    override fun build(): ActivityRetainedComponent = this

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        override fun build(): dagger.hilt.android.components.ActivityComponent =
            ActivityComponent(appComponent, ActivityModule(checkNotNull(activity) { "activity must be set" }))
    }
}
