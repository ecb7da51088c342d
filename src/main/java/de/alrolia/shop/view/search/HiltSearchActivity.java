/*
 * Base search activity that gives its subclass a lazily built Hilt activity component. The
 * constructor registers a listener that injects the activity once a context becomes available. The
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package de.alrolia.shop.view.search;

import androidx.lifecycle.ViewModelProvider;

import de.alrolia.shop.presenter.BasePresenter;
import de.alrolia.shop.view.activity.BaseNavigationActivity;

public abstract class HiltSearchActivity<P extends mvp.MvpPresenter<V, ?>, V extends base.BaseView> extends BaseNavigationActivity<P, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * SearchActivityInjectionListener reads and sets this flag, injecting only while it is false.
     */
    public boolean injected;

    public HiltSearchActivity() {
        super();
        this.injected = false;
        addOnContextAvailableListener(new SearchActivityInjectionListener(this));

    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
