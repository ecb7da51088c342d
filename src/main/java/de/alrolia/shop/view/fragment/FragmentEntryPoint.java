/*
 * Single-method contract for an injection step that takes no arguments.
 */
package de.alrolia.shop.view.fragment;

public interface FragmentEntryPoint {
	void inject();
}
