/*
 * Runs one of three jobs chosen by kind: 1 casts its inputs and then throws, 2 passes a view and a
 * callback to InlineInAppView.b, and any other kind prepares a WebView with bundled HTML.
 */
package app.task2

import android.view.View
import android.webkit.WebView
import androidx.room.r
import app.inapp.InlineInAppCallback
import com.emarsys.inapp.ui.InlineInAppView
import de.alrolia.shop.view.fragment.ShoppingBagFragment

class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                // The casts run first, so inputs of the wrong type raise ClassCastException
                // instead of the NullPointerException.
                target as r
                argument as String
                // Always throws.
                throw NullPointerException()
            }
            2 -> InlineInAppView.b(target as InlineInAppView, argument as InlineInAppCallback?)
            else -> {
                val webView = target as WebView
                val fragment = argument as ShoppingBagFragment
                val settings = webView.settings
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                webView.isScrollbarFadingEnabled = false
                webView.addJavascriptInterface(fragment.javascriptInterface, "Android")
                webView.setBackgroundColor(0)
                webView.visibility = View.VISIBLE
                val html = fragment.resources.assets.open("sovendus.html").bufferedReader().use { it.readText() }
                // Matches the fallback branch of MultiTaskRunnable but passes true to the
                // formatter.
                webView.loadData(fragment.sovendusHtmlFormatter.format(html, true), "text/html; charset=utf-8", "UTF-8")
            }
        }
    }
}
