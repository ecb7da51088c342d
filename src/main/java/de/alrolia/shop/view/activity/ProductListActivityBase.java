package de.alrolia.shop.view.activity;

import de.alrolia.shop.presenter.BasePresenter;
import interactors.Interactor;
import app.home.view.UserDataView;

public abstract class ProductListActivityBase<P extends BasePresenter<V, ? extends Interactor>, V extends UserDataView> extends BaseNavigationActivity<P, V> implements tk.b_2 {
  /**
   * Volatile so a thread passing the unlocked null check still sees a fully constructed manager.
   */
  public volatile qk.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ProductListActivityBase() {
    super();

    V2(new ProductListActivityInjector(this));
  }

  @Override
  public final Object E() {
    // Double-checked lazy creation of the component manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new qk.a_2(this);
        }
      }
    }
    // The manager is built at most once per activity. Each call then asks it again rather than
    // caching the result.
    return componentManager.E();
  }

  @Override
  public final androidx.lifecycle.c1_2.b_2 e0() {
    return pk.a_2.a(this, super.e0());
  }
}
