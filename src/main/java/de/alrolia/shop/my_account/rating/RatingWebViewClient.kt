/*
 * Drives the rating page from the app side. After each page load it swaps one color in the page
 * and fills the identity field with the user's email. It also catches Play Store links and
 * requests an in-app review instead of opening them.
 */
package de.alrolia.shop.my_account.rating

import android.webkit.WebView
import android.webkit.WebViewClient

class RatingWebViewClient(private val presenter: RatingPresenter) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Escaped so the value cannot break out of the JavaScript string literal
        val identity = presenter.preferences.getUserEmail()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
        // Only the first element named identity is filled.
        view.loadUrl(
                "javascript:(function(){"
                + "document.body.innerHTML = document.body.innerHTML.replace(new RegExp('#53cdb5', 'gi'),'#689F38');"
                + "document.getElementsByName('identity')"
                + "[0].value='" + identity + "';"
                + "})()"
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.contains("play.google.com")) {
            presenter.view?.requestReview()
            // Returning true keeps the WebView from loading the store link.
            return true
        }
        return false
    }
}
