/*
 * WebView client that passes WhatsApp, Facebook mobile and mail links to other apps and lets the
 * WebView load everything else.
 */
package de.alrolia.shop.shopping_feed.services

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class TellAFriendWebViewClient : WebViewClient() {

    /**
     * Adds nothing to the base behaviour.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    // Share links are handed to the matching external app instead of loading in the WebView
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the text "null", which matches no rule and falls through to the
        // default.
        val url = request?.url.toString()
        return when {
            // These are substring checks, so a match anywhere in the URL counts, including in
            // query parameters.
            url.contains("whatsapp://") || url.contains("m.facebook.com") || url.contains("mailto") -> {
                try {
                    // If no app takes the intent, the exception is swallowed and true is still
                    // returned, so the WebView stays on its page.
                    view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (_: Exception) {
                }
                true
            }
            else -> {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
