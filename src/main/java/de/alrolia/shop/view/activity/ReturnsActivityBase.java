package de.alrolia.shop.view.activity;

import de.alrolia.shop.presenter.BasePresenter;
import interactors.Interactor;
import app.home.view.UserDataView;

public abstract class ReturnsActivityBase<P extends BasePresenter<V, ? extends Interactor>, V extends UserDataView> extends BaseNavigationActivity<P, V> implements tk.b_2 {
  /**
   * Volatile so the first unlocked null check in E() sees a manager only after it is fully
   * constructed.
   */
  public volatile qk.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ReturnsActivityBase() {
    super();

    V2(new ReturnsActivityInjector(this));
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
    // Built at most once per activity, under componentLock, and reused for every later call.
    return componentManager.E();
  }

  @Override
  public final androidx.lifecycle.c1_2.b_2 e0() {
    return pk.a_2.a(this, super.e0());
  }
}
