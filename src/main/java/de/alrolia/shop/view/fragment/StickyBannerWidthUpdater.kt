/*
 * Resizes the fragment's webView. When shrink is set, the view is aligned to the parent's end and
 * gets the collapsed sticky banner width; otherwise it fills the parent's width.
 */
package de.alrolia.shop.view.fragment

import android.view.ViewGroup
import android.widget.RelativeLayout
import de.alrolia.shop.R

internal class StickyBannerWidthUpdater(
    private val fragment: ShoppingBagFragment,
    private val shrink: Boolean
) {
    fun update() = with(fragment.binding) {
        val layoutParams = webView.layoutParams?.apply {
            width = if (shrink) {
                // If the params are not RelativeLayout.LayoutParams, or the dimension lookup
                // throws, the width falls back to MATCH_PARENT.
                try {
                    (this as RelativeLayout.LayoutParams)
                        .addRule(RelativeLayout.ALIGN_PARENT_END)
                    fragment.resources.getDimensionPixelSize(R.dimen.width_of_collapsed_stickyBanner)
                } catch (e: Exception) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // Assigning the params back is what makes the view apply the new width and rule.
        webView.layoutParams = layoutParams
    }
}
