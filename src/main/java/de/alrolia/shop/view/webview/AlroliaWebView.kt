/*
 * Hosts the shop's web pages and passes their events to native code. It adds tracking query
 * parameters and auth headers to each tracked load. Call setLanguageResourceProvider before
 * configure, because setupWebView only attaches a CheckoutWebViewClient when a provider is
 * present. That client reports page events back to this view, which forwards each one to the
 * external listener. Page scripts reach native code through the "HtmlViewer" bridge, which feeds
 * order data into shoppingBagListener and booking links into travelListener, and through
 * "ucMobileSdk", which serves the consent session data.
 */
package de.alrolia.shop.view.webview

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.usercentrics.sdk.Usercentrics

import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.utils.appendQueryParamIfAbsent
import de.alrolia.shop.shopping_bag.OrderCallback
import de.alrolia.shop.use_cases.DeviceTokenStore
import de.alrolia.shop.view.activity.BaseNavigationActivity as BaseMvpActivity
import de.alrolia.shop.view.fragment.HomePageProgressFragment
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator

import app.locale.LocalizedSettings

import org.json.JSONException
import org.json.JSONObject

class AlroliaWebView(
    context: Context,
    attrs: AttributeSet
) : WebView(context, attrs), WebViewListener {

    /**
     * Headers filled by configure and sent with every loadTrackedUrl call. Values may be null when
     * the preference or token store has nothing stored.
     */
    val extraHeaders = HashMap<String, String?>()

    var alroliaWebViewClient: CheckoutWebViewClient? = null
        private set

    var listener: WebViewListener? = null

    var shoppingBagListener: OrderCallback? = null

    var deviceId: String? = null

    /**
     * Before configure has run, the map is empty and the plain single-argument loadUrl is used.
     */
    fun loadTrackedUrl(url: String) {
        if (extraHeaders.isEmpty()) {
            loadUrl(appendTrackingParams(url))
        } else {
            loadUrl(appendTrackingParams(url), extraHeaders)
        }
    }

    /**
     * The parsed Uri goes through a chain of extension calls and is then turned back into a
     * string. If any step throws, the error is logged and the original url is returned unchanged,
     * so a load is never dropped. deviceId may still be null when configure has not run.
     */
    fun appendTrackingParams(url: String): String =
        try {
            Uri.parse(url)
                .appendQueryParamIfAbsent("app-device", "android")
                .appendQueryParamIfAbsent("app-version", "15.8.0")
                .appendQueryParamIfAbsent("device-id-type", "AAID")
                .appendQueryParamIfAbsent("device-id", deviceId)
                .toString()
        } catch (exception: Exception) {
            timber.log.Timber.e(exception)

            url
        }

    fun configure(
        preferences: AppPreferences,
        tokenStore: DeviceTokenStore,
        activityResultLauncher: HomePageProgressFragment<*, *, *>?,
        activity: BaseMvpActivity<*, *>,
        navigator: AlroliaActivityNavigator,
    ) {
        // The client and settings are set up before the headers are filled, so the client exists
        // by the time loadTrackedUrl is called.
        setupWebView(activityResultLauncher, activity, navigator)
        deviceId = preferences.getAaid()
        val sendAppTypeHeader = preferences.isAppTypeHeaderEnabled()

        if (sendAppTypeHeader) {
            extraHeaders["X-app-type"] = "android"
        }

        extraHeaders["x-auth-device-token"] = tokenStore.getDeviceToken()
        extraHeaders["x-auth-refresh-id"] = preferences.getRefreshId()
        extraHeaders["x-auth-access-token"] = preferences.getAccessToken()
        extraHeaders["x-auth-session-id"] = TrackingEventFactory.sessionId
    }

    fun setupWebView(
        activityResultLauncher: HomePageProgressFragment<*, *, *>?,
        activity: BaseMvpActivity<*, *>,
        navigator: AlroliaActivityNavigator,
    ) {
        // When the provider is null, no client is attached and alroliaWebViewClient stays null.
        languageResourcesProvider?.let {
            val client = CheckoutWebViewClient(
                activity = activity,
                fragment = activityResultLauncher,
                languageResourcesProvider = it,
                navigator = navigator
            )
            client.listener = this
            alroliaWebViewClient = client
            setWebViewClient(client)
        }
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.pluginState = WebSettings.PluginState.ON
        setWebChromeClient(WebChromeClient())
        settings.userAgentString = "alrolia/android/15.8.0"
        // This switch is static, so it applies to every WebView in the process, not only this one.
        setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        settings.domStorageEnabled = true
        addJavascriptInterface(HtmlViewerInterface(context), "HtmlViewer")
        // The session data is read once, when Usercentrics reports ready, and is then held as a
        // fixed string. An interface added this way only becomes visible to pages loaded
        // afterwards.
        Usercentrics.isReady(
            {
                addJavascriptInterface(
                    UserSessionInterface(Usercentrics.instance.getUserSessionData()),
                    "ucMobileSdk"
                )
            },
            { error -> timber.log.Timber.e(error, "Usercentrics initialisation failure.") },
        )
    }

    override fun onUrlLoaded(url: String?) {
        listener?.onUrlLoaded(url)
    }

    override fun onTitleReceived(orderId: String) {
        listener?.onTitleReceived(orderId)
    }

    override fun onProgressChanged(resId: Int) {
        listener?.onProgressChanged(resId)
    }

    /**
     * Every finger lift is reported to the listener as if a page had finished, not only real page
     * loads.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP)
            onPageFinished()
        return super.onTouchEvent(event)
    }

    override fun onPageFinished() {
        listener?.onPageFinished()
    }

    var languageResourcesProvider: LocalizedSettings? = null

    fun setLanguageResourceProvider(languageResourcesProvider: LocalizedSettings) {
        this.languageResourcesProvider = languageResourcesProvider
    }

    /**
     * The page calls these methods through window.HtmlViewer. They run on the WebView's JavaScript
     * bridge thread, not on the main thread, so the listeners are called off the UI thread.
     */
    internal inner class HtmlViewerInterface(context: Context) {
        @JavascriptInterface
        fun showHtml(html: String) {
            try {
                // The start skips the 24-character marker, and the end stops at the first "};"
                // after it, plus one character. For example, "var liApplicationData = {"a":1};"
                // yields {"a":1}. If the pieces cannot be found, the exceptions below are caught
                // and the listener is not called.
                val jsonObjectString = html.substring(
                    html.indexOf("var liApplicationData = ") + 24,
                    html.indexOf("};", html.indexOf("var liApplicationData = ")) + 1
                )
                val jsonObject = JSONObject(jsonObjectString)
                timber.log.Timber.d(jsonObject.toString())
                shoppingBagListener?.onSuccess(jsonObject)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun processShoppingBagSuccessPageAddress(html: String) {
            // The whole page markup is handed to the order callback's onError. Nothing happens
            // when no callback is set.
            shoppingBagListener?.onError(html)
        }

        @JavascriptInterface
        fun boundMethod(travelCampaignUrl: String) {
            travelListener?.onTravelCampaignUrl(travelCampaignUrl)
        }
    }

    inner class UserSessionInterface(private val sessionData: String) {

        @JavascriptInterface
        fun getUserSessionData(): String = sessionData
    }

    private var travelListener: TravelListener? = null

    fun setTravelListener(travelListener: TravelListener) {
        this.travelListener = travelListener
    }

    interface TravelListener {
        fun onTravelCampaignUrl(travelCampaignUrl: String)
    }
}
