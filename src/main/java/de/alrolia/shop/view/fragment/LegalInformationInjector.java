/*
 * Contract cast onto the generated component to inject a LegalInformationFragment during attach.
 */
package de.alrolia.shop.view.fragment;

public interface LegalInformationInjector {
    void inject(LegalInformationFragment legalInformationFragment);
}
