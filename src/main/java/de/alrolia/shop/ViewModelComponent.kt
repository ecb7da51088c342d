package de.alrolia.shop

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds the view-model graph (ViewModelFactoryModule) for one SavedStateHandle, as Hilt's
 * HiltViewModelFactory asks for it when a view model is created.
 */
class ViewModelComponent(val appComponent: AppComponentImpl, val activityModule: ActivityModule) : ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): dagger.hilt.android.components.ViewModelComponent =
        ViewModelFactoryModule(appComponent, activityModule, checkNotNull(savedStateHandle) { "savedStateHandle must be set" })
}
