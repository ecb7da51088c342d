package de.alrolia.shop

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * A fragment's graph as Hilt sees it: FragmentInjector fills the fragments and hands them its
 * activity's view-model factory.
 */
abstract class FragmentComponent : BaseInjectedFragment(), dagger.hilt.android.components.FragmentComponent {
    abstract fun createViewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = createViewModelFactory()
}
