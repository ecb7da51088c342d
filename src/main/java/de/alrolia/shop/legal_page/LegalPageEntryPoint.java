package de.alrolia.shop.legal_page;

/**
 * Receives the activity itself, so the listener's cast must succeed.
 */
public interface LegalPageEntryPoint {
    void inject(LegalPageActivity activity);
}
