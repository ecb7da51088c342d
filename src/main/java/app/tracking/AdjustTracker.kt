/*
 * Sends Adjust events for viewed content, guest users, opened push messages and push opt-in. Each
 * method returns early unless the consent flag in the persistent store is set. It then takes its
 * event from the shared AdjustEventCache, creating the event from a string resource on first use.
 * It adds a userId partner parameter and tracks the event. Because the cached object is reused,
 * every call adds its parameters again to the same event instance.
 */
package app.tracking

import android.content.Context
import android.os.Build
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import dateutil.currentTimestamp
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.PreferencesStore

class AdjustTracker(
    sharedPreferences: AppPreferences,
    persistentSharedPreferences: PreferencesStore
) {
    val preferences: AppPreferences = sharedPreferences
    /**
     * This store supplies the consent flag that gates every tracking method.
     */
    val persistentPreferences: PreferencesStore = persistentSharedPreferences

    fun trackViewContent(context: Context) {
        if (!persistentPreferences.adjustConsentAccepted()) return
        // Viewed-content tracking can also be switched off by a separate app preference, checked
        // only after consent.
        if (preferences.isViewContentDisabled()) return
        // The cache is created lazily by whichever tracking method runs first.
        if (AdjustEventCache.instance == null) {
            AdjustEventCache.instance = AdjustEventCache()
        }
        with(AdjustEventCache.instance) {
            // After the null check above, `this` is the cache, so this yields the stored event, or
            // creates one on first call and stores it.
            val event = this?.let { cache ->
                cache.viewContentEvent ?: AdjustEvent(context.getString(R.string.viewContent))
                    .also {
                        cache.viewContentEvent = it
                    }
            }
            event?.addPartnerParameter("userId", preferences.getUserId())
            Adjust.trackEvent(event)
        }
    }

    fun trackGuestUser(context: Context) {
        if (!persistentPreferences.adjustConsentAccepted()) return
        if (AdjustEventCache.instance == null) {
            AdjustEventCache.instance = AdjustEventCache()
        }
        with(AdjustEventCache.instance) {
            val event = this?.let { cache ->
                cache.guestTrackingEvent ?: AdjustEvent(context.getString(R.string.guestTracking))
                    .also {
                        cache.guestTrackingEvent = it
                    }
            }
            event?.addPartnerParameter("userId", preferences.getUserId())
            Adjust.trackEvent(event)
        }
    }

    fun trackPushOpened(context: Context) {
        if (!persistentPreferences.adjustConsentAccepted()) return
        if (AdjustEventCache.instance == null) {
            AdjustEventCache.instance = AdjustEventCache()
        }
        with(AdjustEventCache.instance) {
            val event = this?.let { cache ->
                cache.pushOpenedEvent ?: AdjustEvent(context.getString(R.string.pushMessageOpened))
                    .also {
                        cache.pushOpenedEvent = it
                    }
            }
            event?.addPartnerParameter("userId", preferences.getUserId())
            // Push events also carry the current timestamp, set on each call.
            event?.addPartnerParameter("timeframe", currentTimestamp())
            Adjust.trackEvent(event)
        }
    }

    fun trackPushOptIn(context: Context) {
        if (!persistentPreferences.adjustConsentAccepted()) return
        // Opt-in is tracked only on Android 13 (TIRAMISU) or later; older versions return before
        // the cache or event is touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (AdjustEventCache.instance == null) {
            AdjustEventCache.instance = AdjustEventCache()
        }
        with(AdjustEventCache.instance) {
            val event = this?.let { cache ->
                cache.pushOptInEvent ?: AdjustEvent(context.getString(R.string.pushOptInPermission))
                    .also {
                        cache.pushOptInEvent = it
                    }
            }
            event?.addPartnerParameter("userId", preferences.getUserId())
            event?.addPartnerParameter("timeframe", currentTimestamp())
            Adjust.trackEvent(event)
        }
    }
}
