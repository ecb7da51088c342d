/*
 * Serves two unrelated click actions from one class, chosen by type. owner and anotherOwner are
 * cast at click time to the types each branch needs, so a mismatched pair throws
 * ClassCastException on click.
 */
package de.alrolia.shop.view.fragment

import android.view.View
import app.ui.binding.LoginBindingBase2
import de.alrolia.shop.R
import kotlin.jvm.internal.Ref
import transition.CampaignTransition
import transition.TransitionManager

// Type 0 handles the third photo slot; any other type toggles the wallet section.
class SwitchingClickListener(val type: Int, val owner: Any, val anotherOwner: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                (owner as ReturnsFragment2).clearPhotoSlot((anotherOwner as LoginBindingBase2).photoUpload3, anotherOwner.photoUploadContainer3, 2, v)
            }
            else -> {
                val isExpanded = owner as Ref.BooleanRef
                val fragment = anotherOwner as SettingsFragment
                // owner is a shared Ref.BooleanRef, so the flipped state persists between clicks
                // and is visible to whoever created it.
                isExpanded.element = !isExpanded.element
                fragment.binding.walletHeader.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.my_wallet,
                    0,
                    if (isExpanded.element) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down,
                    0,
                )
                // The expanded and collapsed contents always have opposite visibility, and GONE
                // also drops the hidden one from layout.
                fragment.binding.walletExpandedContent.visibility = if (isExpanded.element) View.VISIBLE else View.GONE
                fragment.binding.walletCollapsedContent.visibility = if (isExpanded.element) View.GONE else View.VISIBLE
                TransitionManager.beginDelayedTransition(fragment.binding.walletCard, CampaignTransition())
            }
        }
    }
}
