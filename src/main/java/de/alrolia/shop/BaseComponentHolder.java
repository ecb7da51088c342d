package de.alrolia.shop;

import viewproviders.ViewProvider;
import componentmanagers.ActivityComponentManager;
import componentmanagers.GeneratedComponentHolder;
import components.ComponentHolder;

/**
 * Abstract type joining the view, activity entry-point and component-callback interfaces.
 * Subclasses must implement all of them.
 */
public abstract class BaseComponentHolder implements
        ViewProvider,
        ActivityComponentManager.EntryPoint,
        GeneratedComponentHolder.ComponentCallback,
        ComponentHolder {
}
