/*
 * Entry point whose inject method receives the LegalPageActivity to fill.
 */
package de.alrolia.shop.legal_page;

public interface LegalPageEntryPoint {
    void injectLegalPageActivity(LegalPageActivity activity);
}
