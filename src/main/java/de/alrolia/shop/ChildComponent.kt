package de.alrolia.shop

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

/**
 * Builds a fragment's graph (FragmentInjector) over its activity's graph, as Hilt's
 * FragmentComponentManager asks for it.
 */
class ChildComponent(
    val appComponent: AppComponentImpl,
    val activityModule: ActivityModule,
    val activityComponent: ActivityComponent,
) : FragmentComponentBuilder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        this.fragment = fragment
        return this
    }

    override fun build(): dagger.hilt.android.components.FragmentComponent {
        checkNotNull(fragment) { "fragment must be set" }
        return FragmentInjector(appComponent, activityComponent)
    }
}
