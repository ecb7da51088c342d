/*
 * Entry point HiltBrandsDialogBase casts its component to for injecting BrandsDialog.
 */
package de.alrolia.shop.view.dialog;

public interface BrandsDialogInjector {
    void injectBrandsDialog();
}
