package de.alrolia.shop.legal_page

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import de.alrolia.shop.legal_page.LegalPageActivity.Companion.Sections
import kotlin.jvm.internal.Ref

/**
 * Client of the legal page's web view: reports whether there is history to go back through,
 * scrolls once to the section the screen was opened for, and remembers the scroll position of a
 * page before a link leaves it, so going back can restore it.
 */
class LegalPageWebViewClient(
    private val setBackEnabled: (Boolean) -> Unit,
    private val sectionToScroll: MutableState<Sections?>,
    private val webViewRef: Ref.ObjectRef<WebView>,
    private val scrollPositions: SnapshotStateList<Int?>,
    private val activity: Activity,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        webViewRef.element = view
        setBackEnabled(view.canGoBack())
        sectionToScroll.value?.let { section ->
            // The section's anchor is its name in lower case, e.g. "newsletter".
            view.evaluateJavascript(
                "(function(){var e=document.getElementById('${section.name.lowercase()}');if(e){e.scrollIntoView();}})()",
                null
            )
            sectionToScroll.value = null
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        scrollPositions.add(view.scrollY)
        return false
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        if (!activity.isFinishing) {
            setBackEnabled(view.canGoBack())
        }
    }
}
