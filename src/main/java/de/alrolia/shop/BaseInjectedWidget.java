/*
 * Widget-level type that combines a view-model factory provider with ComponentHolder.
 */
package de.alrolia.shop;

import viewmodelfactories.WidgetViewModelFactoryHelper;
import components.ComponentHolder;

public abstract class BaseInjectedWidget implements WidgetViewModelFactoryHelper.FactoryProvider, ComponentHolder {
}
