/*
 * Reads the secondary web view's layout params and always resets their height to MATCH_PARENT.
 * Only a value strictly inside 0 to 100 then pins the view to the parent bottom with the collapsed
 * height, so 50 collapses it while 0 or 100 keep it full height.
 */
package de.alrolia.shop.view.fragment

import android.view.ViewGroup
import android.widget.RelativeLayout
import de.alrolia.shop.R

/**
 * Resizes the secondary web view: a height between 0 and 100 collapses it to the bottom,
 * any other value lets it fill its parent.
 */
internal fun applyWebViewHeight(owner: ShoppingBagFragment, webViewHeight: Double) {
    val layoutParams = owner.binding.secondaryWebView.layoutParams
    layoutParams?.let {
        it.height = ViewGroup.LayoutParams.MATCH_PARENT
        if (webViewHeight > 0 && webViewHeight < 100) {
            if (owner.binding.statusHolder.contentContainer.paddingBottom == 0) {
                owner.binding.statusHolder.contentContainer.setPadding(
                    0,
                    0,
                    0,
                    0,
                )
            }
            // If the params are not RelativeLayout params, the cast throws and the exception is
            // dropped, so the height stays MATCH_PARENT.
            try {
                (it as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                val einzelArticle = owner.resources.getDimensionPixelSize(R.dimen.height_of_collapsed_webView)
                it.height = einzelArticle
            } catch (e: Exception) {
            }
        }
    }
    // Assigning the params back makes the view lay itself out again, so the new height takes
    // effect.
    owner.binding.secondaryWebView.layoutParams = layoutParams
}
