/*
 * Declares the single injection entry point for LoginPopupActivity members.
 */
package de.alrolia.shop.view.activity;

public interface LoginPopupActivityComponent {
  void injectLoginPopupActivity(LoginPopupActivity activity);
}
