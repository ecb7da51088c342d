/*
 * Shows the invite-a-friend web page in a WebView that keeps one client across view recreations.
 * onCreateView inflates the layout, configures the WebView, fills authentication headers from the
 * injected stores and loads a page chosen by app language. The Interactor methods then step back
 * through the WebView history, using the binding that onCreateView sets and onDestroyView clears.
 */
package de.alrolia.shop.shopping_feed.services

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import de.alrolia.shop.shopping_feed.services.HiltTellAFriendBaseFragment as BaseFragment
import app.ui.binding.DraweeBinding
import dagger.hilt.android.AndroidEntryPoint
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.use_cases.DeviceTokenStore
import javax.inject.Inject
import app.locale.LocalizedSettings
import utils.Interactor
import utils.Language

@AndroidEntryPoint
class TellAFriendFragment : BaseFragment(), Interactor {

    @Inject
    lateinit var languageResources: LocalizedSettings

    @Inject
    lateinit var sharedPreferences: AppPreferences

    @Inject
    lateinit var deviceTokenManager: DeviceTokenStore

    /**
     * Set in onCreateView and cleared in onDestroyView. dismiss and isEnabled dereference it with
     * !!, so they need a live view.
     */
    private var binding: DraweeBinding? = null
    /**
     * Kept as a field, so a later onCreateView overwrites the same four keys.
     */
    private val headers = mutableMapOf<String, String>()
    /**
     * Created on first use and kept for the fragment's lifetime, so every recreated WebView gets
     * the same client instance.
     */
    private val tellAFriendWebView by lazy {
        TellAFriendWebViewClient()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_tell_a_friend, container, false)
        // If no view with that id exists, this throws with the resource name in the message.
        val webView = ViewBindings.findChildViewById<View>(rootView, R.id.webView) as WebView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.webView)
            )
        // Later code reaches the WebView only through binding.childView.
        binding = DraweeBinding(rootView as ConstraintLayout, webView, 0)
        // Clearing cache and history before the first load means canGoBack starts false, so
        // isEnabled reports false until the user navigates.
        webView.clearCache(true)
        webView.clearHistory()
        (binding!!.childView as WebView).run {
            webViewClient = tellAFriendWebView
            webChromeClient = WebChromeClient()
            // The page runs with JavaScript and DOM storage switched on, and requests carry a
            // fixed app user agent.
            settings.javaScriptEnabled = true
            settings.userAgentString = "shopapp/android/15.8.0"
            settings.domStorageEnabled = true
            // This static setting affects all WebViews in the process. It is turned on only when
            // the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        }

        // Missing values become empty strings, so all four headers are always present. loadUrl
        // sends them only with this first request, not with later navigations inside the page.
        headers["x-auth-device-token"] = deviceTokenManager.getDeviceToken().orEmpty()
        headers["x-auth-refresh-id"] = sharedPreferences.getRefreshId().orEmpty()
        headers["x-auth-access-token"] = sharedPreferences.getAccessToken().orEmpty()
        headers["x-auth-session-id"] = TrackingEventFactory.sessionId

        // German and unmatched languages load the German page, while Dutch and Polish get their
        // own. For example, with Polish, isGerman is false and the language is not nl, but
        // isPolish is true, so the Polish page loads.
        val url = if (languageResources.isGerman()) {
            "https://www.shop-de.example/invite?source=secondary_navigation&app-device=android"
        } else {
            if (languageResources.language == Language.nl)
                "https://www.shop-nl.example/invite?source=secondary_navigation&app-device=android"
            else if (languageResources.isPolish())
                "https://www.shop-pl.example/invite?source=secondary_navigation&app-device=android"
            else
                "https://www.shop-de.example/invite?source=secondary_navigation&app-device=android"
        }

        (binding!!.childView as WebView).loadUrl(url, headers)

        // Returns the root of the layout inflated above.
        return binding!!.constraintRoot
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the WebView, and dismiss and isEnabled must not run until
        // the view is recreated.
        binding = null
    }

    /**
     * Moves one page back in the WebView history rather than closing the fragment.
     */
    override fun dismiss() {
        (binding!!.childView as WebView).goBack()
    }

    /**
     * True only while the WebView has an earlier page, which tells callers whether dismiss has a
     * page to go back to.
     */
    override fun isEnabled(): Boolean {
        return (binding!!.childView as WebView).canGoBack()
    }
}
