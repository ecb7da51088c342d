package de.alrolia.shop.filters.view;

import contextlisteners.ContextAvailableListener;

public final class FiltersProductListInjectionCallback implements ContextAvailableListener {
    public final FiltersProductListActivityBase activity;

    public FiltersProductListInjectionCallback (FiltersProductListActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void inject () {
        // The flag is set before injecting, so repeated or re-entrant calls inject only once. The
        // cast requires a FiltersProductListNewActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((FiltersProductListInjector) activity.generatedComponent()).injectFiltersProductListActivity((FiltersProductListNewActivity) activity);
        }
    }
}
