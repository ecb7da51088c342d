/*
 * Builds the application graph from up to three modules. Only the context module is required; the
 * other two fall back to new default instances when their setters were not called.
 */
package de.alrolia.shop

import appcontext.ContextModule
import de.alrolia.shop.injection.module.NetworkModule
import reflection.ApplicationModule

/**
 * Entry to the app graph: InjectingApplication hands the builder its ContextModule, and Hilt's
 * ApplicationComponentManager calls build() once, on the first generatedComponent().
 */
object DaggerAppComponent {
    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var contextModule: ContextModule? = null
        private var applicationModule: ApplicationModule? = null
        private var networkModule: NetworkModule? = null

        // Named after the type it takes. Like the other setters, it keeps the last value given and
        // returns the same builder for chaining.
        fun ContextModule(contextModule: ContextModule): Builder {
            this.contextModule = contextModule
            return this
        }

        fun applicationModule(applicationModule: ApplicationModule): Builder {
            this.applicationModule = applicationModule
            return this
        }

        fun networkModule(networkModule: NetworkModule): Builder {
            this.networkModule = networkModule
            return this
        }

        fun build(): AppComponentImpl {
            // checkNotNull throws IllegalStateException with this message if the context module
            // was never set; each successful call builds a new AppComponentImpl.
            val contextModule = checkNotNull(contextModule) { "ContextModule must be set" }
            return AppComponentImpl(contextModule, applicationModule ?: ApplicationModule(), networkModule ?: NetworkModule())
        }
    }
}
