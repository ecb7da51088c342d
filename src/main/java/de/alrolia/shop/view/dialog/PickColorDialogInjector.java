/*
 * Entry point HiltPickColorDialogBase uses to inject a PickColorDialog instance.
 */
package de.alrolia.shop.view.dialog;

public interface PickColorDialogInjector {
    void injectPickColorDialog();
}
