/*
 * Base activity for the rating screen that connects it to Hilt. The constructor registers a
 * RatingInjectListener, which injects the activity once, when a context first becomes available.
 * That listener reads and sets the injected flag declared here, and gets the component from
 * generatedComponent, which builds its manager on first use. The default view-model factory is
 * wrapped by Hilt's activity factory.
 */
package de.alrolia.shop.my_account.rating;

import androidx.lifecycle.ViewModelProvider;

import de.alrolia.shop.presenter.BasePresenter;
import de.alrolia.shop.view.activity.BaseNavigationActivity;
import interactors.Interactor;
import app.home.view.UserDataView;

public abstract class BaseRatingActivity<P extends BasePresenter<V, ? extends Interactor>, V extends UserDataView> extends BaseNavigationActivity<P, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile, so a thread that reads a non-null manager outside the lock also sees it fully
     * built.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public BaseRatingActivity() {
        addOnContextAvailableListener(new de.alrolia.shop.my_account.rating.RatingInjectListener(this));
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
