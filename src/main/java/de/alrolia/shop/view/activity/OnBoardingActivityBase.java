package de.alrolia.shop.view.activity;

import de.alrolia.shop.presenter.BasePresenter;
import interactors.Interactor;
import app.home.view.UserDataView;

public abstract class OnBoardingActivityBase<P extends BasePresenter<V, ? extends Interactor>, V extends UserDataView> extends BaseNavigationActivity<P, V> implements tk.b_2 {
  /**
   * Volatile so the double-checked read in E() cannot see a partly built manager from another
   * thread.
   */
  public volatile qk.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public OnBoardingActivityBase() {
    super();

    V2(new OnBoardingActivityInjector(this));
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
    // Created once per activity and reused on every later call.
    return componentManager.E();
  }

  @Override
  public final androidx.lifecycle.c1_2.b_2 e0() {
    return pk.a_2.a(this, super.e0());
  }
}
