/*
 * Injects a FiltersProductListActivityBase when its context becomes available. Setting the
 * injected flag first makes any later call a no-op. The cast requires the activity to be a
 * FiltersProductListNewActivity.
 */
package de.alrolia.shop.filters.view;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FiltersProductListInjectionCallback implements OnContextAvailableListener {
    public final FiltersProductListActivityBase activity;

    public FiltersProductListInjectionCallback (FiltersProductListActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((FiltersProductListInjector) activity.generatedComponent()).injectFiltersProductListNewActivity((FiltersProductListNewActivity) activity);
        }
    }
}
