/*
 * No-argument injection hook reached by casting HiltCountriesDialog's generated component.
 */
package de.alrolia.shop.view.popup;

public interface CountriesDialogInjector {
    void inject();
}
