/*
 * Injection entry point obtained by casting the search activity's generated component.
 */
package de.alrolia.shop.view.search;

public interface SearchActivityInjector {
    void injectSearchProductsActivity(SearchProductsActivity activity);

}
