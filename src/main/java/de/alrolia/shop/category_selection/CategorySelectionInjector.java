/*
 * Inject method for CategorySelectionActivity, called by CategorySelectionInjectionCallback.
 */
package de.alrolia.shop.category_selection;

public interface CategorySelectionInjector {
    void injectCategorySelectionActivity(CategorySelectionActivity activity);
}
