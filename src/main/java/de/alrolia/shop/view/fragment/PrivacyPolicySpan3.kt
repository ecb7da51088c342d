/*
 * A clickable text span for the login screen that opens the privacy policy page through the
 * fragment's navigator, and draws the link in the given color if there is one.
 */
package de.alrolia.shop.view.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import de.alrolia.shop.R

class PrivacyPolicySpan3(val linkColor: Int?, val fragment: LoginFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.navigator.openHtmlPage(
            fragment.requireActivity(),
            fragment.getString(R.string.privacy_policy_link),
            false
        )
    }


    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        // With a null linkColor, the color set by the superclass stays.
        linkColor?.let { textPaint.color = it }
    }
}
