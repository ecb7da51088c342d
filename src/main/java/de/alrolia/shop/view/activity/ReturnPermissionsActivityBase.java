package de.alrolia.shop.view.activity;

public abstract class ReturnPermissionsActivityBase extends BaseActivity implements tk.b_2 {
  /**
   * Volatile so the unlocked null check in E() never returns a partly built manager.
   */
  public volatile qk.a_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Lets ReturnPermissionsActivityInjector run inject only once.
   */
  public boolean injected = false;

  public ReturnPermissionsActivityBase() {
    super();

    V2(new ReturnPermissionsActivityInjector(this));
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
