/*
 * Base for the brand filter screen, using the same lazy Hilt wiring as the other activity bases.
 * generatedComponent() creates an ActivityComponentManager on first use. The constructor adds
 * FilterBrandInjectionCallback, which injects the activity once its context is available and flips
 * the injected flag. getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's
 * activity factory.
 */
package de.alrolia.shop.filters.view;

import androidx.lifecycle.ViewModelProvider;

import de.alrolia.shop.presenter.BasePresenter;
import de.alrolia.shop.view.activity.BaseNavigationActivity;
import interactors.Interactor;
import app.home.view.UserDataView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FilterBrandActivityBase<P extends BasePresenter<V, ? extends Interactor>, V extends UserDataView> extends BaseNavigationActivity<P, V > implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The fast path reads the volatile field without locking. The re-check inside the lock
        // makes sure only one manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    public FilterBrandActivityBase() {
        super();
        // Injection is tied to context availability, so fields are filled early in creation.
        addOnContextAvailableListener(new FilterBrandInjectionCallback(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }
}
