/*
 * Takes one string ID from an Rx stream at app start, stores it as the tracking platform's device
 * id and in shared preferences, and opens a session when none exists yet. It then routes the
 * attached view in one of three ways. It shows the language menu, or hands a link to
 * AccountConfirmWebViewClient, or navigates on with the milliseconds elapsed since
 * startTimeMillis. A link saved in preferences is consumed once, attached to the home intent and
 * cleared.
 */
package de.alrolia.shop.presenter

import android.net.Uri
import android.text.TextUtils
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.model.tracking.TrackingEventFactory
import timber.log.Timber
import rx.Subscriber
import utils.Language
import java.net.URLDecoder
import java.util.Locale

class AppStartDeepLinkObserver(
    private val presenter: ProductListPresenter,
    private val startTimeMillis: Long,
) : Subscriber<String>() {

    override fun onNext(aaid: String) {
        TrackingEventFactory.getPlatform().deviceId = aaid

        // init session
        if (TrackingEventFactory.sessionId.isEmpty()) {
            presenter.trackingService.startSessionIfExpired(presenter.pageViewId)
        }

        presenter.appPreferences.sharedPreferences.saveString("aaid", aaid)

        presenter.apply {
            // Without an attached view no routing happens, but the id, session and preference
            // writes above have already run.
            val currentView = view ?: return@apply

            // The language menu is shown only when no language name is stored and the device
            // locale's language equals Language.pl's name, ignoring case.
            if (TextUtils.isEmpty(appPreferences.getLanguage().name) && Language.pl.name.equals(Locale.getDefault().language, ignoreCase = true)) {
                currentView.showMenuItems(languageSelector.languages)
            } else {
                val homeIntent = currentView.createIntent()
                val emarsysDeeplink = appPreferences.sharedPreferences.getString("deeplinkFromEmarsys", "")
                if (!TextUtils.isEmpty(emarsysDeeplink)) {
                    // The saved link is blanked before use, so it steers only one start.
                    appPreferences.sharedPreferences.saveString("deeplinkFromEmarsys", "")
                    homeIntent.data = Uri.parse(emarsysDeeplink)
                }
                try {
                    // Encoded links and authentication or confirmation links are resolved before navigating on
                    val isAppLink = homeIntent != null && homeIntent.data != null &&
                            (
                                    URLDecoder.decode(homeIntent.data.toString(), "UTF-8").equals(homeIntent.data.toString()).not() ||
                                            homeIntent.data.toString().contains("auth/gateway") ||
                                            homeIntent.data.toString().contains("access/confirm")
                                    )

                    // Example: a link ending in a%20b decodes to "a b", which differs from the raw
                    // string, so it counts as an app link. URLDecoder.decode throws
                    // IllegalArgumentException on a malformed escape such as a trailing %, and the
                    // catch below falls back to plain navigation.
                    if (isAppLink) {
                        if (homeIntent.dataString?.contains("adj_t=") == true) {
                            currentView.navigateToOrder(System.currentTimeMillis() - startTimeMillis)
                        } else {
                            val passedTime = System.currentTimeMillis() - startTimeMillis
                            // Inside apply, this is the presenter, so the web view client gets the
                            // presenter, the intent and the elapsed time.
                            currentView.bindPresenter(AccountConfirmWebViewClient(this, homeIntent, passedTime), homeIntent.dataString)
                        }
                    } else {
                        currentView.navigateToOrder(System.currentTimeMillis() - startTimeMillis)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    currentView.navigateToOrder(System.currentTimeMillis() - startTimeMillis)
                }
            }
        }
    }

    /**
     * Errors are only logged, and no navigation follows.
     */
    override fun onError(e: Throwable) {
        Timber.e(e)
    }

    override fun onCompleted() {
    }
}
