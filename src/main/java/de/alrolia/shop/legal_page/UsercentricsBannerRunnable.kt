package de.alrolia.shop.legal_page

import android.webkit.WebView

/**
 * Opens the consent settings (the banner's second layer) over the legal page; posted to the UI
 * thread from the page's script interface. The page is reloaded once the user has decided.
 */
class UsercentricsBannerRunnable(
    private val activity: LegalPageActivity,
    private val webView: WebView
) : Runnable {
    override fun run() {
        activity.showUsercentricsBannerUseCase.showSecondLayer(activity) {
            webView.reload()
        }
    }
}
