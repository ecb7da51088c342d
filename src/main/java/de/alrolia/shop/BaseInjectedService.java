/*
 * Service-level component type that must supply injectMessagingService.
 */
package de.alrolia.shop;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseInjectedService implements
        GeneratedComponent,
        MessagingServiceInjector {
}
