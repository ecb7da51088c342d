/*
 * Clickable text span that opens the imprint page through the login fragment's navigator and can
 * override the link text colour.
 */
package de.alrolia.shop.view.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import de.alrolia.shop.R

class ImprintSpan(val textColor: Int?, val loginFragment: LoginFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        with(loginFragment) {
            navigator.openHtmlPage(requireActivity(), getString(R.string.imprint_link), false)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // A null textColor leaves the colour set by super unchanged.
        textColor?.let { ds.color = it }

    }
}
