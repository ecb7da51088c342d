package de.alrolia.shop

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

/**
 * The service graph and its builder: Hilt's ServiceComponentManager asks the app graph for it
 * (AppComponentImpl.createViewSubcomponent), and InjectedMessagingService injects itself through it.
 */
class ViewSubcomponent(val appComponent: AppComponentImpl) : BaseInjectedService(), ServiceComponentBuilder, ServiceComponent {
    override fun service(service: Service): ServiceComponentBuilder = this

    override fun build(): ServiceComponent = this

    override fun injectMessagingService(service: AlroliaMessagingService) {
        service.sharedPreferences = appComponent.appPreferencesProvider.get()
    }
}
