/*
 * TutorialActivityBase registers this listener in its constructor, so the first context callback
 * sets the base's injected flag and hands the TutorialActivity to the component that
 * generatedComponent() creates lazily.
 */
package de.alrolia.shop.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class TutorialActivityInjector implements OnContextAvailableListener {
  public final TutorialActivityBase activity;

  public TutorialActivityInjector(TutorialActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag goes up first, so a repeated callback never injects the activity twice.
      activity.injected = true;
      ((TutorialInjectTarget) activity.generatedComponent()).injectTutorialActivity((TutorialActivity) activity);
    }
  }
}
