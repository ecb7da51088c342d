package de.alrolia.shop;

import contexthelpers.HiltContextHelper;
import componentmanagers.GeneratedComponentHolder;
import componentmanagers.ServiceComponentManager;
import components.ComponentHolder;

/**
 * Application-level aggregate. It includes ServiceComponentManager.EntryPoint and
 * ApplicationInjector.
 */
public abstract class BaseInjectedApplication implements
        HiltContextHelper.ContextProvider,
        GeneratedComponentHolder.Builder,
        ServiceComponentManager.EntryPoint,
        ComponentHolder,
        ApplicationInjector {
}
