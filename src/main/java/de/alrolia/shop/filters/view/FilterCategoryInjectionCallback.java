/*
 * Injects a FilterCategoryActivityBase when its context becomes available. The injected flag makes
 * repeated calls do nothing. The cast requires the activity to be a FilterCategoryNewActivity.
 */
package de.alrolia.shop.filters.view;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FilterCategoryInjectionCallback implements OnContextAvailableListener {
    public final FilterCategoryActivityBase activity;

    public FilterCategoryInjectionCallback (FilterCategoryActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((FilterCategoryInjector) activity.generatedComponent()).injectFilterCategoryNewActivity((FilterCategoryNewActivity) activity);
        }
    }
}
