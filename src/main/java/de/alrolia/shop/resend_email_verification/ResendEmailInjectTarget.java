package de.alrolia.shop.resend_email_verification;

/**
 * Implemented by the component generatedComponent() returns; the activity's injector calls it once.
 */
public interface ResendEmailInjectTarget {
  void injectResendEmailPopupActivity(ResendEmailPopupActivity activity);
}
