/*
 * Inject method for FilterBrandActivity, called by FilterBrandInjectionCallback.
 */
package de.alrolia.shop.filters.view;

public interface FilterBrandInjector {
    void injectFilterBrandActivity(FilterBrandActivity activity);
}
