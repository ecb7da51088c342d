package de.alrolia.shop

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

/**
 * The application graph as Hilt's component managers see it: the retained-activity builder, the
 * service builder and the fragment getContext flag come from the three members AppComponentImpl
 * writes out; the application itself is injected through injectApplication.
 */
abstract class AppComponent : BaseInjectedApplication() {
    abstract fun createActivitySubcomponent(): ActivitySubcomponent

    abstract fun createViewSubcomponent(): ViewSubcomponent

    abstract fun getEmptyFlagSet(): Set<Boolean>

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = createActivitySubcomponent()

    override fun serviceComponentBuilder(): ServiceComponentBuilder = createViewSubcomponent()

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = getEmptyFlagSet()
}
