/*
 * The fragment component is cast to this injector to inject PaymentsFragment.
 */
package de.alrolia.shop.payments.ui;

public interface PaymentsFragmentInjector {
  void injectPaymentsFragment(de.alrolia.shop.payments.ui.PaymentsFragment paymentsFragment);
}
