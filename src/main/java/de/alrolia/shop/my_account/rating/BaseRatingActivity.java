package de.alrolia.shop.my_account.rating;

import androidx.lifecycle.c1_2;

import de.alrolia.shop.presenter.BasePresenter;
import de.alrolia.shop.view.activity.BaseNavigationActivity;
import interactors.Interactor;
import app.home.view.UserDataView;

public abstract class BaseRatingActivity<P extends BasePresenter<V, ? extends Interactor>, V extends UserDataView> extends BaseNavigationActivity<P, V> implements tk.b_2 {

    /**
     * volatile lets a thread that skips the lock in E() still see a fully built manager.
     */
    public volatile qk.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public BaseRatingActivity() {
        // The listener passed here injects this activity at most once, guarded by the injected
        // flag.
        V2(new de.alrolia.shop.my_account.rating.RatingInjectListener(this));
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object E() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new qk.a_2(this);
                }
            }
        }
        return componentManager.E();
    }

    @Override
    public final c1_2.b_2 e0() {
        // Activities pass through pk.a_2.a, while the fragment bases use pk.a_2.b.
        return pk.a_2.a(this, super.e0());
    }
}
