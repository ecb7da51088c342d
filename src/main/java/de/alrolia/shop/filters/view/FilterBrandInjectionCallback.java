package de.alrolia.shop.filters.view;

import contextlisteners.ContextAvailableListener;

public final class FilterBrandInjectionCallback implements ContextAvailableListener {
    public final FilterBrandActivityBase activity;

    public FilterBrandInjectionCallback (FilterBrandActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void inject () {
        // The flag is set before injecting, so repeated or re-entrant calls inject only once. The
        // cast requires a FilterBrandActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((FilterBrandInjector) activity.generatedComponent()).injectFilterBrandActivity((FilterBrandActivity) activity);
        }
    }
}
