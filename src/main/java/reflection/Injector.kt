package reflection

import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.ApplicationInjector

/**
 * Rebuilds the injections after the shop API was switched: the application is injected again
 * from its component. Activities take their component from the application's when they are
 * created, so each activity started afterwards is injected from it.
 */
class Injector private constructor() {

    fun initAppComponent(application: AlroliaApplication) {
        (application.generatedComponent() as ApplicationInjector).injectApplication(application)
    }

    fun initActivityComponent(application: AlroliaApplication) {
        // Nothing is kept per activity at the application level; the next activity's injector
        // reads the application's component when that activity is created.
    }

    companion object {
        private val instance = Injector()

        @JvmStatic
        fun getInstance(): Injector = instance
    }
}
