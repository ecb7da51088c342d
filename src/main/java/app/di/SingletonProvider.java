package app.di;

import javax.inject.Provider;

public final class SingletonProvider<T> implements Provider<T> {

    /**
     * Sentinel that no delegate result can equal, so a null result is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public SingletonProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        // Wrapping a SingletonProvider again would only add a second lock and cache, so it is
        // returned unchanged.
        if (delegate instanceof SingletonProvider) {
            return delegate;
        }
        return new SingletonProvider<>(delegate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            // Double-checked locking: the volatile read above skips the lock once set, and this
            // second read stops two threads from both calling the delegate.
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // Java monitors are reentrant, so a recursive call from the same thread
                    // reaches here again instead of blocking.
                    result = delegate.get();
                    Object currentInstance = instance;
                    // A value stored meanwhile means the delegate re-entered this provider.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively "
                                + "returning different results: " + currentInstance + " & " + result
                                + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // Null out the reference to the provider. We are never going to need it again,
                    // so we can make it eligible for GC.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
