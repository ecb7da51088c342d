package de.alrolia.shop.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The home screen's tutorial overlay. Each time it turns visible it tells its listener, which
 * records the page it was shown on.
 */
class OnBoardingNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var listener: Listener? = null

    override fun setVisibility(visibility: Int) {
        val wasVisible = getVisibility() == VISIBLE
        super.setVisibility(visibility)
        if (visibility == VISIBLE && !wasVisible) {
            listener?.onOnboardingDisplayed()
        }
    }

    interface Listener {
        fun onOnboardingDisplayed()
    }
}
