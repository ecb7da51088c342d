package de.alrolia.shop.view.activity;

/**
 * Implemented by the component generatedComponent() returns; the activity's injector calls it once.
 */
public interface SplashInjectTarget {
  void injectSplashScreenActivity(SplashScreenActivity activity);
}
