/*
 * Inject method for FilterCategoryNewActivity, called by FilterCategoryInjectionCallback.
 */
package de.alrolia.shop.filters.view;

public interface FilterCategoryInjector {
    void injectFilterCategoryNewActivity(FilterCategoryNewActivity activity);
}
