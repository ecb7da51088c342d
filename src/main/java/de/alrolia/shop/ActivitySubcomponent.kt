package de.alrolia.shop

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Builds the activity-retained graph: AppComponentImpl.createActivitySubcomponent makes one for each
 * retained activity, and Hilt's ActivityRetainedComponentManager builds it once per activity.
 */
class ActivitySubcomponent(appComponent: AppComponentImpl) : ActivityModule(appComponent), ActivityRetainedComponentBuilder {
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    override fun build(): ActivityRetainedComponent = this
}
