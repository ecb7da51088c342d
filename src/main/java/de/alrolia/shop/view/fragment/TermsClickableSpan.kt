/*
 * Clickable span for the login screen's terms link. A click fills a string resource with the given
 * link argument and the app version name, then opens the resulting page through the fragment's
 * navigator. The link text can optionally be recoloured.
 */
package de.alrolia.shop.view.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import de.alrolia.shop.BuildConfig
import de.alrolia.shop.R

class TermsClickableSpan(
    private val textColor: Int?,
    private val fragment: LoginFragment,
    private val termsLinkArg: String
) : ClickableSpan() {
    override fun onClick(view: View) {
        val url = fragment.getString(
            R.string.terms_and_conditioin_url,
            termsLinkArg,
            BuildConfig.VERSION_NAME
        )

        fragment.navigator.openHtmlPage(fragment.requireActivity(), url, false)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // A null textColor keeps the default ClickableSpan look, meaning the link colour with an
        // underline.
        textColor?.let {
            ds.color = it
        }
    }
}
