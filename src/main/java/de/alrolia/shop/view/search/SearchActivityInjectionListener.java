package de.alrolia.shop.view.search;

/**
 * Injects the activity at most once, guarded by its injected flag; the cast requires a
 * SearchProductsActivity.
 */
public final class SearchActivityInjectionListener implements d.b_2 {
    public final HiltSearchActivity activity;

    public SearchActivityInjectionListener(HiltSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        if (!activity.injected) {
            activity.injected = true;
            SearchActivityInjector component
                    = (SearchActivityInjector) activity.E();
            component.inject((SearchProductsActivity) activity);
        }
    }
}
