// Stand-in for the Emarsys SDK's InlineInAppView (com.emarsys:emarsys-sdk, not served by the
// registry): shows an inline in-app message (HTML) in a WebView whose script calls close() and
// triggerAppEvent(name, payload) reach the app's listeners. No Emarsys server sends messages
// here, so the view stays empty unless a message is loaded.
package com.emarsys.inapp.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import org.json.JSONObject

class InlineInAppView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var onCloseListener: (() -> Unit)? = null
    private var onAppEventListener: ((property: String?, json: JSONObject) -> Unit)? = null

    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    fun setOnAppEventListener(listener: (property: String?, json: JSONObject) -> Unit) {
        onAppEventListener = listener
    }

    fun loadInApp(html: String) {
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(Bridge(), "Android")
        removeAllViews()
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private inner class Bridge {
        @JavascriptInterface
        fun close() {
            post { onCloseListener?.invoke() }
        }

        @JavascriptInterface
        fun triggerAppEvent(name: String?, payload: String?) {
            val json = JSONObject().put("name", name).put("payload", JSONObject(payload ?: "{}"))
            post { onAppEventListener?.invoke(name, json) }
        }
    }
}
