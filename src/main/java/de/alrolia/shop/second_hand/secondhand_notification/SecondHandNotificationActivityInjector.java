/*
 * Registered by SecondHandNotificationActivityBase's constructor; on the callback it takes the
 * lazily built component as SecondHandNotificationInjectTarget and has it inject the activity's
 * fields.
 */
package de.alrolia.shop.second_hand.secondhand_notification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class SecondHandNotificationActivityInjector implements OnContextAvailableListener {
  public final SecondHandNotificationActivityBase activity;

  /**
   * Only keeps the activity; nothing is injected until onContextAvailable runs.
   */
  public SecondHandNotificationActivityInjector(SecondHandNotificationActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Set before the call, so a repeated callback never injects twice.
      activity.injected = true;
      ((SecondHandNotificationInjectTarget) activity.generatedComponent()).injectSecondHandNotificationActivity((SecondHandNotificationActivity) activity);
    }
  }
}
