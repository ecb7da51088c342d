/*
 * Context-available callback that injects its activity through the generated component on the
 * first callback; later callbacks find injected already set and do nothing.
 */
package de.alrolia.shop.view.search;

public final class SearchActivityInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltSearchActivity activity;

    public SearchActivityInjectionListener(HiltSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            // Set before the injection call, so a reentrant callback skips it.
            activity.injected = true;
            SearchActivityInjector component
                    = (SearchActivityInjector) activity.generatedComponent();
            component.injectSearchProductsActivity((SearchProductsActivity) activity);
        }
    }
}
