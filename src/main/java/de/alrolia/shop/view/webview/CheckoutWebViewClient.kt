/*
 * Drives a checkout flow inside AlroliaWebView. Page starts set the action bar title and show the
 * progress UI. Page finishes inject scripts that call the "HtmlViewer" bridge and then hide the
 * progress UI. Resource loads detect an order id, and URL overrides send some links to other apps
 * or to a PDF download. lastUrl, recorded on each page start, is what handlePdfUrl reloads.
 * listener is set by AlroliaWebView to itself.
 */
package de.alrolia.shop.view.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import de.alrolia.shop.R
import de.alrolia.shop.common.PdfDownloadRequest
import de.alrolia.shop.view.activity.BaseNavigationActivity as BaseMvpActivity
import de.alrolia.shop.view.fragment.HomePageProgressFragment
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator

import app.locale.LocalizedSettings

import utils.Language
import utils.UrlKey

class CheckoutWebViewClient(
    val activity: BaseMvpActivity<*, *>,
    val fragment: HomePageProgressFragment<*, *, *>?,
    val languageResourcesProvider: LocalizedSettings,
    val navigator: AlroliaActivityNavigator,
) : WebViewClient() {

    /**
     * True until the first page finishes. That moment clears the cache and history once, so Back
     * cannot return past the first page.
     */
    var firstPageLoad = true
    var lastUrl: String? = null
    var pendingPdfUrl: String? = null
    var listener: WebViewListener? = null

    /**
     * The PDF check is a plain substring test, so any URL containing "pdf" anywhere matches. On a
     * match, the method reloads lastUrl, or an empty string if no page has started yet, and
     * returns true so the WebView does not navigate to the PDF itself.
     */
    fun handlePdfUrl(view: WebView, url: String): Boolean {
        return if (url.contains("pdf")) {
            pendingPdfUrl = url
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PdfDownloadRequest(
                    Uri.parse(url),
                    activity,
                ).downloadPdf(url)
            } else {
                // The request object is built here only to read its activity back for the
                // permission check.
                val requestActivity = PdfDownloadRequest(
                    Uri.parse(url),
                    activity
                ).activity
                if (!Settings.System.canWrite(requestActivity)) {
                    requestActivity.requestPermissions(
                        arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        2
                    )
                }
            }
            view.loadUrl(lastUrl ?: "")
            true
        } else {
            false
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // All of these must hold: the URL has success, paymentId and id= in it, plus one of the
        // two checkout paths. Its id query value is then sent as the order id.
        if (url != null && url.contains("success") && url.contains("paymentId") && url.contains("id=") && (
                url.contains(
                    "/one-checkout/"
                ) || url.contains("/checkout/")
                )
        ) {
            listener?.onTitleReceived(Uri.parse(url).getQueryParameter("id"))
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        listener?.onUrlLoaded(url)
        if (firstPageLoad) {
            firstPageLoad = false
            view.clearCache(true)
            view.clearHistory()
        }
        // Branches are tried in order, and only the first match injects a script. Each script
        // replaces the current page's handlers without starting a new navigation.
        if (languageResourcesProvider.language == Language.nl && url.contains(languageResourcesProvider.successPath)) {
            view.loadUrl(
                "javascript:window.HtmlViewer.showHtml" +

                    "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');"
            )
        } else if (url.contains("/strona2") || url.contains("/shipping")) {
            view.loadUrl(
                "javascript:window.HtmlViewer.processShoppingBagSuccessPageAddress" +

                    "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');"
            )
        } else if (url.contains("travel")) {
            view.loadUrl(
                "javascript:document.getElementById('booking-btn').onclick = function()" +

                    "{ HtmlViewer.boundMethod(document.getElementById('booking-btn').href); }"
            )
        } else if (url.startsWith("tel:")) {
            // A tel: page opens the dialer and closes the activity. The early return skips hiding
            // the progress UI and making the view visible.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.apply { data = Uri.parse(url) }
            activity.apply {
                startActivity(intent)
                finish()
            }
            return
        }
        super.onPageFinished(view, url)
        view.visibility = View.VISIBLE
        activity.hideProgress()
        if (fragment != null && fragment.isProgressVisible()) {
            fragment.setProgressVisible(false)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // This URL opens in an external app and closes the activity, returning before lastUrl is
        // updated.
        if (url.contains("myhermes.de/empfangen")) {
            AlroliaActivityNavigator.openExternalUrl(activity, url)
            activity.finish()
            return
        }

        lastUrl = url

        // A Polish success page confirmed with status=OK keeps the success title
        var resId = R.string.success

        val staticSuccessUrl = languageResourcesProvider.successPath

        // The table lookup is skipped only for Polish pages on the success path that carry
        // status=OK. For every other language, the first clause already lets the lookup run.
        if (languageResourcesProvider.language.id != Language.pl.id || !url.contains(staticSuccessUrl) || !url.contains(if (languageResourcesProvider.language == Language.pl) "status=OK" else "")) {
            val baseUrl = languageResourcesProvider.urls.getUrlWithFallback(
                languageResourcesProvider.language.name,
                UrlKey.CHECKOUT
            )
            val baseDeUrl =
                languageResourcesProvider.urls.getUrlWithFallback("de", UrlKey.CHECKOUT)
            // Matches compare the whole URL string. With a base checkout URL B, "B" + "payment"
            // gives the payment title, but the same URL with any added query does not match and
            // gives 0.
            resId = when (languageResourcesProvider.language) {
                Language.de, Language.nl -> when (url) {
                    baseUrl + (if (languageResourcesProvider.language == Language.de) "address" else "shipping") -> R.string.address

                    baseUrl + "payment" -> R.string.payment

                    baseUrl + "summary" -> R.string.summary

                    baseUrl + "success" -> R.string.success

                    baseUrl + "summary" -> R.string.summary

                    baseUrl + "?app-device=android&" -> R.string.action_cart

                    else -> 0
                }

                Language.pl -> when (url) {
                    baseUrl + "strona2" -> R.string.address
                    baseUrl + "podsumowanie?status=OK" -> R.string.summary
                    baseUrl + "success" -> R.string.success
                    // Polish payment and summary steps are matched against the German base URL,
                    // not the Polish one.
                    baseDeUrl + "summary" -> R.string.summary
                    baseDeUrl + "payment" -> R.string.payment
                    baseUrl + "?app-device=android&" -> R.string.action_cart
                    else -> 0
                }

                else -> 0
            }
        }

        // The progress UI is shown on every page start, but the title and listener only change
        // when a step was recognised.
        activity.showProgress()

        if (resId != 0) {
            listener?.onProgressChanged(resId)
            activity.actionBar?.setTitle(activity.getString(resId))
        }
        if (fragment != null && !fragment.isProgressVisible()) {
            fragment.setProgressVisible(true)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val urlString = request.url.toString()
        // These links are opened by other apps. A failure to start one, for example when no app
        // handles it, is ignored, and the WebView still does not load the link.
        if (urlString.startsWith("whatsapp://") || urlString.contains("m.facebook.com") || urlString.contains("mailto")) {
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
            } catch (ignored: Exception) {
            }
            return true
        }

        // Every remaining non-http scheme, tel: included, is blocked here and never reaches the
        // WebView.
        if (!urlString.startsWith("http")) {
            return true
        }

        when {
            handlePdfUrl(
                view = view,
                url = request.url.toString()
            ) -> return true

            // The redirect flag jumps two entries back in history. The load is still reported as
            // handled.
            request.url.toString()
                .contains("redirectToHermes=true") ->
                view.goBackOrForward(-2)

            else -> return false
        }
        return true
    }

    /**
     * This older String overload applies only the PDF rule. The scheme and external-app rules
     * exist only in the request overload.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String) = handlePdfUrl(view, url)
}
