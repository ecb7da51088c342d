/*
 * Injects a FilterBrandActivityBase when its context becomes available. The injected flag prevents
 * a second injection. The cast requires the activity to be a FilterBrandActivity.
 */
package de.alrolia.shop.filters.view;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FilterBrandInjectionCallback implements OnContextAvailableListener {
    public final FilterBrandActivityBase activity;

    public FilterBrandInjectionCallback (FilterBrandActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((FilterBrandInjector) activity.generatedComponent()).injectFilterBrandActivity((FilterBrandActivity) activity);
        }
    }
}
