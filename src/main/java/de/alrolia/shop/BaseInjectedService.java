package de.alrolia.shop;

import components.ComponentHolder;

/**
 * Lists MessagingServiceInjector, the type InjectedMessagingService casts its component to.
 */
public abstract class BaseInjectedService implements
        ComponentHolder,
        MessagingServiceInjector {
}
