/*
 * Declares the single injection entry point for ReturnPermissionsActivity members.
 */
package de.alrolia.shop.view.activity;

public interface ReturnPermissionsActivityComponent {
  void injectReturnPermissionsActivity(ReturnPermissionsActivity activity);
}
