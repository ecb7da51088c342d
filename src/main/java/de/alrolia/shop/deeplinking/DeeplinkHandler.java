/*
 * Contract for handling, intercepting by intent flag, resuming, clearing and applying the results
 * of deeplinks, each against an Activity.
 */
package de.alrolia.shop.deeplinking;

import android.app.Activity;

public interface DeeplinkHandler {

    void handleDeeplink(Activity activity);

    boolean shouldInterceptDeeplink(Activity activity, int intentFlag);

    void resumeDeeplink(Activity activity);

    void clearDeeplink(Activity activity);

    void applyDeeplinkResult(Activity activity, Boolean session);
}
