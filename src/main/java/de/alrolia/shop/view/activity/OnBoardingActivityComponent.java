/*
 * Declares the single injection entry point for OnBoardingActivity members.
 */
package de.alrolia.shop.view.activity;

public interface OnBoardingActivityComponent {
  void injectOnBoardingActivity(OnBoardingActivity activity);
}
