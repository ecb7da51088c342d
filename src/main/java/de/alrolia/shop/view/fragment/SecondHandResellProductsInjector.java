/*
 * Injection hook that takes a SecondHandResellProductsFragment as its one argument.
 */
package de.alrolia.shop.view.fragment;

public interface SecondHandResellProductsInjector {
	void inject(SecondHandResellProductsFragment fragment);
}
