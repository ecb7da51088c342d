/*
 * Registered by ResendEmailActivityBase's constructor; on the callback the lazily built component,
 * seen as ResendEmailInjectTarget, fills the activity's fields.
 */
package de.alrolia.shop.resend_email_verification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class ResendEmailPopupActivityInjector implements OnContextAvailableListener {
  public final ResendEmailActivityBase activity;

  public ResendEmailPopupActivityInjector(ResendEmailActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Runs once; the activity must be a ResendEmailPopupActivity for the cast in the injection
    // call to succeed.
    if (!activity.injected) {
      activity.injected = true;
      ((ResendEmailInjectTarget) activity.generatedComponent()).injectResendEmailPopupActivity((ResendEmailPopupActivity) activity);
    }
  }
}
