/*
 * Fills one coupon-style row of the returns list and switches its texts, icons and visibilities
 * between two variants. The variant is claimable only when the item is a SuccessHeaderItem whose
 * isVisible flag is true. bind reads that flag once and picks a string or drawable resource per
 * variant. It passes three strings through styleText, which tints their leading sentence with the
 * main color.
 */
package app.returns.holder

import adapter.BindingViewHolder
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import app.ui.binding.ItemCouponBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem.SuccessHeaderItem

class ReturnSuccessViewHolder(val binding: ItemCouponBinding) : BindingViewHolder<ReturnItem>(binding) {

    override fun bind(position: Int, item: ReturnItem) {
        // Any other ReturnItem subtype, or a SuccessHeaderItem with isVisible false, gives false
        // and takes the return variant.
        val isClaimable = (item as? SuccessHeaderItem)?.isVisible == true

        // Set texts
        binding.titleText.setText(
            context.getString(
                if (isClaimable) R.string.return_success_claim
                else R.string.return_success
            )
        )
        binding.leftIcon.setImageResource(
            if (isClaimable) R.drawable.ic_claim_timer
            else R.drawable.ic_return_package
        )
        binding.subtitleText.setText(
            styleText(
                context.getString(
                    if (isClaimable) R.string.return_success_claim_1
                    else R.string.return_success_1
                )
            )
        )
        binding.centerIcon.setImageResource(
            if (isClaimable) R.drawable.ic_claim_tag
            else R.drawable.ic_return_transport
        )
        binding.valueText.setText(
            styleText(
                context.getString(
                    if (isClaimable) R.string.return_success_claim_2
                    else R.string.return_success_2
                )
            )
        )
        // The footer text is set in both variants, though the claimable variant hides it below.
        binding.footerText.setText(styleText(context.getString(R.string.return_success_3)))

        // Both views get an explicit GONE or VISIBLE on every bind, so a reused holder never keeps
        // the state from an earlier item.
        binding.rightIcon.visibility = if (isClaimable) View.GONE else View.VISIBLE
        binding.footerText.visibility = if (isClaimable) View.GONE else View.VISIBLE
    }

    // Colors the text up to and including its first period.
    fun styleText(text: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        // For "Done. Next", indexOf gives 4 and the end is 5, so "Done." is colored. With no
        // period, indexOf gives -1 and the span runs from 0 to 0.
        spannable.setSpan(
            ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.main)),
            0,
            spannable.toString().indexOf(".") + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable
    }
}
