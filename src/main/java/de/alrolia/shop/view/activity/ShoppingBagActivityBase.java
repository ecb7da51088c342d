package de.alrolia.shop.view.activity;

import de.alrolia.shop.presenter.BasePresenter;
import interactors.Interactor;
import app.home.view.UserDataView;

public abstract class ShoppingBagActivityBase<P extends BasePresenter<V, ? extends Interactor>, V extends UserDataView> extends BaseNavigationActivity<P, V> implements tk.b_2 {
  /**
   * Volatile so the unlocked null check in E() cannot see a partly constructed manager from
   * another thread.
   */
  public volatile qk.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ShoppingBagActivityBase() {
    super();

    V2(new ShoppingBagActivityInjector(this));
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
    // Built at most once per activity and reused on every later call.
    return componentManager.E();
  }

  @Override
  public final androidx.lifecycle.c1_2.b_2 e0() {
    return pk.a_2.a(this, super.e0());
  }
}
