package de.alrolia.shop.view.activity;

/**
 * Implemented by the component generatedComponent() returns; the activity's injector calls it once.
 */
public interface Refreshable {
  void injectLoginActivity(LoginActivity activity);
}
