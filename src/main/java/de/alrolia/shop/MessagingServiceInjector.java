/*
 * Called once from InjectedMessagingService.onCreate with the concrete service.
 */
package de.alrolia.shop;

public interface MessagingServiceInjector {
    void injectMessagingService(AlroliaMessagingService service);
}
