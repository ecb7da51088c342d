package de.alrolia.shop.filters.view;

import contextlisteners.ContextAvailableListener;

public final class FilterCategoryInjectionCallback implements ContextAvailableListener {
    public final FilterCategoryActivityBase activity;

    public FilterCategoryInjectionCallback (FilterCategoryActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void inject () {
        // The flag is set before injecting, so repeated or re-entrant calls inject only once. The
        // cast requires a FilterCategoryNewActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((FilterCategoryInjector) activity.generatedComponent()).injectFilterCategoryActivity((FilterCategoryNewActivity) activity);
        }
    }
}
