package de.alrolia.shop.view.activity;

import interactors.Interactor;
import mvp.MvpPresenter;
import base.BaseView;

public abstract class LoginPopupActivityBase<P extends MvpPresenter<V, ? extends Interactor>, V extends BaseView> extends BaseNavigationActivity<P, V> implements tk.b_2 {
  /**
   * Volatile so the double-checked read in E() cannot see a partly built manager published by
   * another thread.
   */
  public volatile qk.a_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Lets LoginPopupActivityInjector run inject only once per activity.
   */
  public boolean injected = false;

  public LoginPopupActivityBase() {
    super();

    V2(new LoginPopupActivityInjector(this));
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
    return componentManager.E();
  }

  @Override
  public final androidx.lifecycle.c1_2.b_2 e0() {
    return pk.a_2.a(this, super.e0());
  }
}
