/*
 * Injects a CategorySelectionActivityBase when its context becomes available. Setting the injected
 * flag first turns repeated calls into no-ops. The cast requires the activity to be a
 * CategorySelectionActivity.
 */
package de.alrolia.shop.category_selection;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CategorySelectionInjectionCallback implements OnContextAvailableListener {
    public final CategorySelectionActivityBase activity;

    public CategorySelectionInjectionCallback (CategorySelectionActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((CategorySelectionInjector) activity.generatedComponent()).injectCategorySelectionActivity((CategorySelectionActivity) activity);
        }
    }
}
