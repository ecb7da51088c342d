/*
 * Inject method for FiltersProductListNewActivity, called by FiltersProductListInjectionCallback.
 */
package de.alrolia.shop.filters.view;

public interface FiltersProductListInjector {
    void injectFiltersProductListNewActivity(FiltersProductListNewActivity activity);
}
