/*
 * Wires inline in-app views so that closing one hides it and an app event from one becomes deep
 * link navigation. Each event handler runs in a new coroutine scope on the injected dispatcher,
 * takes the link from the event's payload, and hands it to DeepLinkingParser with the activity,
 * navigator, localized settings and preferences.
 */
package de.alrolia.shop.use_cases

import android.app.Activity
import android.net.Uri
import com.emarsys.inapp.ui.InlineInAppView
import de.alrolia.shop.EmarsysIntegration
import de.alrolia.shop.deeplinking.DeepLinkingParser
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import dispatchers.AppDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.locale.LocalizedSettings
import org.json.JSONObject

class SetupInLineInAppViewListenersUseCase(private val navigator:AlroliaActivityNavigator,
                                            private val languageResourcesProvider: LocalizedSettings,
                                            private val deepLinkingParser: DeepLinkingParser,
                                            private val sharedPreferences: AppPreferences,
                                            private val dispatcher : AppDispatcher) {


    /* hides each view when it is closed and opens the deep link carried by its in-app events */
    fun setupListeners(activity: Activity, vararg views: InlineInAppView) {
        // With no views passed, nothing is registered.
        views.forEach { view ->
            view.setOnCloseListener {
                // GONE rather than INVISIBLE, so the closed view no longer takes up layout space.
                view.visibility = android.view.View.GONE
            }
            view.setOnAppEventListener { _, json ->
                CoroutineScope(dispatcher).launch {
                    // Events whose "payload" entry is not a JSONObject are ignored. The link is
                    // read from it under "DeepLink".
                    val payload = json.optJSONObject("payload") ?: return@launch
                    // The extracted string goes straight to Uri.parse, so where navigation leads
                    // depends only on the payload's DeepLink entry.
                    val dl = EmarsysIntegration.extractDeepLinkUrl("DeepLink", payload)
                    deepLinkingParser.parseIntentUri(
                        Uri.parse(dl),
                        navigator,
                        languageResourcesProvider,
                        activity,
                        true,
                        sharedPreferences)
                }
            }
        }

    }
}
