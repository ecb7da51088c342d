/*
 * Injects a BaseRatingActivity when its context becomes available, at most once per activity,
 * using the activity's shared injected flag.
 */
package de.alrolia.shop.my_account.rating;

// Injects the rating activity once its context becomes available.
public final class RatingInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseRatingActivity activity;

    public RatingInjectListener(BaseRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        BaseRatingActivity baseRatingActivity = this.activity;
        if (baseRatingActivity.injected) {
            return;
        }
        // The flag is set before injecting, and the cast below assumes the activity really is a
        // RatingActivity.
        baseRatingActivity.injected = true;
        ((RatingActivityInjector) baseRatingActivity.generatedComponent()).injectRatingActivity((RatingActivity) baseRatingActivity);
    }
}
