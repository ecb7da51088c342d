/*
 * Drives the account-confirmation web page. Navigation callbacks look for confirmation codes in
 * URLs. For a user with no stored token, the code is exchanged for a login through the presenter's
 * interactor. Finished pages that carry a ref= or returnUrl= target, or that belong to the shop,
 * are handed to the deep-link parser as an activity start. onLoadResource and onPageFinished share
 * the handled flag, so once a confirmation or redirect has been dispatched, later page finishes do
 * nothing. AccountConfirmObserver completes the login by storing tokens, tracking and loading user
 * data, or on error falls back to opening the URL.
 */
package de.alrolia.shop.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import de.alrolia.shop.deeplinking.DeepLinkingParser
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.model.preferences.saveStringSync
import de.alrolia.shop.model.response.LoginResponse
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.AccountConfirmedEvent
import timber.log.Timber
import utils.Language
import java.util.Locale

/**
 * Watches the pages loaded in the web view for an account confirmation link. When one is found the
 * account is confirmed with its code and the user is logged in, otherwise the page is opened as a deep link.
 */
class AccountConfirmWebViewClient(@JvmField val presenter: ProductListPresenter, @JvmField val intent: Intent, @JvmField val requestTime: Long) : WebViewClient() {

    /**
     * Set once a confirmation request or redirect has been dispatched. onPageFinished checks it;
     * onLoadResource only sets it.
     */
    private var handled = false
    /**
     * Lets the first confirmation-link navigation through; any later one calls stopLoading first.
     */
    private var firstLoad = true

    override fun onLoadResource(webView: WebView, url: String) {
        val uri = Uri.parse(url)
        val code = extractConfirmCode(uri)
        val newsletterSettings = uri.getQueryParameter("newsletter_settings")

        // This runs only when no token is stored, so a logged-in user's confirm links load as
        // normal pages. handled is set before the request so that onPageFinished ignores pages
        // while sendPassword is running.
        if (code != null && TextUtils.isEmpty(presenter.preferences.getToken())) {
            handled = true
            webView.stopLoading()
            presenter.addSubscriptions(presenter.interactor.sendPassword(code, newsletterSettings, presenter.pageViewId)
                    .subscribe(AccountConfirmObserver(url)))

        } else {
            super.onLoadResource(webView, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (!handled) {
            val decodedUrl = Uri.decode(url)
            super.onPageFinished(view, decodedUrl)

            val uri = Uri.parse(decodedUrl)
            // REF is preferred, and RETURN_URL is tried only when no ref= occurs. Both patterns
            // end in '=', so the substring after the pattern is the target value itself.
            var index = decodedUrl.indexOf(REF)
            var pattern = REF
            if (index < 0) {
                pattern = RETURN_URL
                index = decodedUrl.indexOf(RETURN_URL)
            }

            // With no view attached nothing happens and handled stays false, so a later page
            // finish can still redirect.
            if (presenter.isViewAttached) {
                val requestTime = requestTime
                val intent = intent
                if (index > 0) {
                    handled = true
                    var refUrl = decodedUrl.substring(index + pattern.length)
                    // A target like "/sale&page=2" becomes "/sale?page=2", because only the first
                    // & is turned into the query start.
                    if (refUrl.contains("&") && !refUrl.contains("?")) {
                        refUrl = refUrl.replaceFirst("&".toRegex(), "?")
                    }
                    if (!refUrl.contains(presenter.configManager.baseUrl)) {
                        val urlWithoutRef = decodedUrl.substring(decodedUrl.indexOf(uri.path!!) + (if (refUrl.startsWith("/")) 0 else 1))
                        refUrl = decodedUrl.replace(urlWithoutRef, refUrl)
                    }
                    presenter.view.startActivityForResult(
                        DeepLinkingParser.applyUrlToIntent(refUrl, intent, presenter.configManager),
                        requestTime
                    )
                } else if ((!decodedUrl.contains(presenter.configManager.baseUrl) && !decodedUrl.contains("www.alrolia.com") && !decodedUrl.contains("alrolia-travel.de"))
                        || decodedUrl.contains(if (presenter.configManager.language === Language.pl) "s.alrolia.pl" else "newsletter.alrolia")
                        || decodedUrl.contains("g.php") || decodedUrl.contains("auth/gateway")) {
                    // Foreign hosts, newsletter hosts and the g.php and auth/gateway pages stay in
                    // the web view without setting handled, so a redirect chain through them can
                    // still end on a page that is handled.
                    return
                } else {
                    // Any other shop page without a ref target is opened as a deep link itself.
                    handled = true
                    presenter.view.startActivityForResult(
                        DeepLinkingParser.applyUrlToIntent(decodedUrl, intent, presenter.configManager),
                        requestTime
                    )
                }
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, loadedIcon: Bitmap?) {
        super.onPageStarted(view, url, loadedIcon)
        // Keeps the parser's current URL in step with each page the web view starts.
        presenter.deepLinkingParser.currentUrl = url
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val extraHeaders = hashMapOf<String, String?>()
        extraHeaders["x-auth-device-token"] = presenter.useCase.getDeviceToken()
        extraHeaders["x-auth-refresh-id"] = presenter.preferences.getRefreshId()
        extraHeaders["X-API-Device-Type"] = "android"

        // Confirmation links return false, so the web view loads them itself and onLoadResource
        // sees their URL.
        return if (extractConfirmCode(request.url) != null) {
            if (firstLoad) {
                firstLoad = false
            } else {
                view.stopLoading()
            }
            false
        } else {
            // All other URLs are loaded here and consumed by returning true. Only shop hosts get
            // the auth and device-type headers, whose values may be null.
            if (isShopHost(request.url)) {
                view.loadUrl(request.url.toString(), extraHeaders)
            } else {
                view.loadUrl(request.url.toString())
            }
            true
        }
    }

    private fun isShopHost(uri: Uri): Boolean {
        val host = uri.host ?: return false
        val baseUrl = presenter.configManager.baseUrl
        val baseHost = Uri.parse(baseUrl).host ?: baseUrl.trimEnd('/')
        if (baseHost.isEmpty()) return false
        return host.equals(baseHost, ignoreCase = true) || host.lowercase(Locale.ROOT).endsWith("." + baseHost.lowercase(Locale.ROOT))
    }

    inner class AccountConfirmObserver(private val url: String) : mvp.MvpPresenter.SubscriberCallback<LoginResponse>(presenter, false, false) {
        @JvmField val client = this@AccountConfirmWebViewClient
        private val presenter get() = client.presenter

        override fun onNext(response: LoginResponse) {
            // Stores the new token and refresh id, writes an empty saved password, resets the
            // skipped-login flag and marks registration as successful before tracking.
            presenter.preferences.setToken(response.token)
            val preferences = presenter.preferences
            val refreshId = response.refreshId
            preferences.setRefreshId(refreshId)
            preferences.cachePreferences.saveString("refreshId", refreshId)
            presenter.preferences.cachePreferences.saveStringSync("userPassword", "")
            presenter.preferences.cachePreferences.saveBoolean("skipped_login", false)
            presenter.cachePreferences.preferences.saveBoolean("successfully_registered", true)
            // Test-group ids are sent as null when none exist, and breadcrumbs fall back to a
            // single "welcome" entry when empty.
            presenter.trackingService.track(
                AccountConfirmedEvent(
                    customerId = TrackingEventFactory.currentScreen,
                    countryCode = TrackingEventFactory.sharedPreferences.getLanguage().name.uppercase(Locale.getDefault()),
                    shopVisitorId = TrackingEventFactory.sharedPreferences.getShopVisitorId(),
                    shopSessionId = TrackingEventFactory.sessionId,
                    occurredAt = android.support.v4.media.a_2.a(),
                    newPageView = true,
                    pageViewId = presenter.pageViewId,
                    pageVariantIds = TrackingEventFactory.sharedPreferences.getTestGroupSet().takeIf { it.isNotEmpty() }?.toList(),
                    breadcrumbs = TrackingEventFactory.breadcrumbs.ifEmpty { listOf("welcome") },
                    platform = TrackingEventFactory.platform,
                    consents = TrackingEventFactory.buildConsents(),
                    shopClientId = TrackingEventFactory.buildSourceId()
                )
            )
            // User data is requested last, and its result goes to SplashDeepLinkSubscriber with
            // this observer passed in.
            presenter
                .addSubscriptions(presenter.interactor.oneShopApi.getUserData().toSingle()
                    .subscribe(SplashDeepLinkSubscriber(this)))
        }

        /**
         * On failure the original confirmation URL is opened through the deep-link parser instead.
         */
        override fun onError(e: Throwable) {
            Timber.e(e)
            presenter.view.startActivityForResult(
                DeepLinkingParser.applyUrlToIntent(url, intent, presenter.configManager),
                requestTime
            )
        }
    }

    /**
     * Reads the code from the last path segment of "access/confirm/" links, or of
     * "konto/potwierdz/" links when the language id equals that of pl. Newsletter hosts are
     * excluded. Otherwise the CONF query parameter is used. Returns null when no code is found.
     */
    fun extractConfirmCode(uri: Uri): String? {
        // Branches are tried in order. For example, ".../access/confirm/abc123" yields "abc123". A
        // newsletter-host link skips both path branches but can still yield a CONF query value.
        return when {
            uri.toString().contains("access/confirm/") && !uri.toString().contains(
                    if (presenter.configManager.language === Language.pl)
                        "s.alrolia.pl"
                    else
                        "newsletter.alrolia"
            ) -> uri.lastPathSegment
            presenter.configManager.language.id == Language.pl.id && uri.toString().contains("konto/potwierdz/") && !uri.toString().contains(
                    if (presenter.configManager.language === Language.pl)
                        "s.alrolia.pl"
                    else
                        "newsletter.alrolia"
            ) -> uri.lastPathSegment
            else -> uri.getQueryParameter(CONF)
        }
    }

    companion object {
        private const val CONF = "CONF"
        private const val REF = "ref="
        private const val RETURN_URL = "returnUrl="
    }

}
