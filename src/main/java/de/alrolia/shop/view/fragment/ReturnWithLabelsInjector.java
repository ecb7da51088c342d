/*
 * Injection hook for a ReturnWithLabelsFragment; InjectableReturnLabelsFragment casts its
 * component to this type.
 */
package de.alrolia.shop.view.fragment;

public interface ReturnWithLabelsInjector {
	void inject(ReturnWithLabelsFragment fragment);
}
