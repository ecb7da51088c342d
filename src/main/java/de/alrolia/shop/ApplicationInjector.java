package de.alrolia.shop;

/**
 * Single injection entry for the application. Callers pass the concrete AlroliaApplication.
 */
public interface ApplicationInjector {
    void injectApplication(AlroliaApplication application);
}
