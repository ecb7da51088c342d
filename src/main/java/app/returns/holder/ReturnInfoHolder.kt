/*
 * Shows return information text for an InfoItem. When isEnabled is true, a fixed claim text is
 * set. Otherwise the contact email is formatted into the info string, and the address part is
 * underlined and made tappable through ClaimLinkSpan, which runs the item's action.
 */
package app.returns.holder

import adapter.BindingViewHolder
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import app.ui.binding.SwitchableBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class ReturnInfoHolder(val binding: SwitchableBinding) : BindingViewHolder<ReturnItem>(binding) {

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        with(item as ReturnItem.InfoItem) {
            if (isEnabled) {
                (binding.secondView as android.widget.TextView).apply {
                    text = context.getString(R.string.claim_info_text)
                }
            } else {
                (binding.secondView as android.widget.TextView).apply {
                    val email = context.getString(R.string.contact_email)
                    val rawText = context.getString(R.string.return_info_text).format(email)
                    val span = SpannableStringBuilder(rawText)
                    // Both spans start at the first occurrence of the email and run to the end of
                    // the text, so anything after the address is underlined and clickable too. If
                    // the email is not found, indexOf gives -1 and setSpan throws.
                    span.setSpan(
                        UnderlineSpan(),
                        span.indexOf(email),
                        span.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    span.setSpan(
                        ClaimLinkSpan(item), span.indexOf(email),
                        span.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    text = span
                    // LinkMovementMethod routes taps to ClickableSpan.onClick. Without it the span
                    // would not react to touches.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }
}
