package de.alrolia.shop

import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Makes AppComponentImpl's providers: each id is built once by its SwitchingProvider and then
 * kept, as the app graph's objects are singletons.
 */
object SwitchingProviders {
    @JvmStatic
    fun <T> f(component: AppComponentImpl, id: Int): Provider<T> =
        DoubleCheck.provider(AppComponentImpl.SwitchingProvider<T>(component, id))
}
