/*
 * Base messaging service that lazily builds a Hilt ServiceComponentManager and injects itself once
 * in onCreate. generatedComponent() creates the manager on first use. onCreate casts that
 * component to MessagingServiceInjector and calls it before the Firebase base class starts.
 */
package de.alrolia.shop;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check prevents two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // Injects only once. The cast requires this to be a AlroliaMessagingService.
        if (!injected) {
            injected = true;
            ((MessagingServiceInjector) this.generatedComponent()).injectMessagingService((AlroliaMessagingService) this);
        }
        // Runs after injection, so injected fields are already set when the
        // FirebaseMessagingService setup executes.
        super.onCreate();
    }
}
