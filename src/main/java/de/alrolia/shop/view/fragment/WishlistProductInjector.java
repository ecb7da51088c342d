/*
 * Injection hook that takes a WishlistProductFragment as its one argument.
 */
package de.alrolia.shop.view.fragment;

public interface WishlistProductInjector {
	void inject(WishlistProductFragment fragment);
}
