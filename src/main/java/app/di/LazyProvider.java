package app.di;

import de.alrolia.shop.ViewModelFactoryModule;

import javax.inject.Provider;

/**
 * Takes no lock, so concurrent first calls may each call the delegate, and the last stored result
 * wins.
 */
public final class LazyProvider<T> implements Provider<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public LazyProvider(ViewModelFactoryModule.SwitchingProvider switchingProvider) {
        this.delegate = switchingProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            Provider<T> localDelegate = delegate;
            // Null means another call already stored its result before clearing the delegate, so
            // instance is read again.
            if (localDelegate == null) {
                return (T) instance;
            }

            result = localDelegate.get();

            instance = result;
            // Null out the reference to the provider. We are never going to need it again,
            // so we can make it eligible for GC.
            delegate = null;
        }
        return (T) result;
    }
}
