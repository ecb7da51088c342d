package de.alrolia.shop.legal_page

import android.webkit.JavascriptInterface

/**
 * The "appInterface" object the legal page's script calls; each call is handed on with the
 * consent template it names (empty when it names none). Runs on the web view's background thread.
 */
class ConsentJsInterface(private val onConsentAction: (ResponseType, String) -> Unit) {

    @JavascriptInterface
    fun openInstantBanner() {
        onConsentAction(ResponseType.OpenInstantBanner, "")
    }

    @JavascriptInterface
    fun optOutFromVendor(consentTemplateId: String) {
        onConsentAction(ResponseType.OptOutFromVendor, consentTemplateId)
    }

    @JavascriptInterface
    fun optOutFromAll() {
        onConsentAction(ResponseType.OptOutFromAll, "")
    }
}
