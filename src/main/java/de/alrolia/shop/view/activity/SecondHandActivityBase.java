package de.alrolia.shop.view.activity;

public abstract class SecondHandActivityBase extends androidx.fragment.app.FragmentActivity implements tk.b_2 {
  /**
   * Volatile so the double-checked read in E() never sees a half-built manager from another
   * thread.
   */
  public volatile qk.a_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * SecondHandActivityInjector sets this so its work runs once.
   */
  public boolean injected = false;

  public SecondHandActivityBase() {
    super();

    V2(new SecondHandActivityInjector(this));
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
