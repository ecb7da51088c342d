/*
 * A clickable text span for the login screen that opens the terms page. Its URL resource is
 * formatted with the country code and a fixed literal, and the link is drawn in the given color if
 * there is one.
 */
package de.alrolia.shop.view.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import de.alrolia.shop.R

class TermsLinkSpan2(val linkColor: Int?, val fragment: LoginFragment, val countryCode: String) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.navigator.openHtmlPage(
            fragment.requireActivity(),
            fragment.getString(
                R.string.terms_and_conditioin_url,
                countryCode,
                "15.8.0"
            ),
            false
        )
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        // A null linkColor keeps the superclass color.
        linkColor?.let { textPaint.color = it }
    }
}
