/*
 * Floating button that slides half off the right edge at half opacity when collapsed, and back
 * fully visible when expanded. A flag makes repeated calls do nothing.
 */
package de.alrolia.shop.last_minute

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton

class LastMinuteFloatingButton(context: Context, attributeSet: AttributeSet) :
    FloatingActionButton(context, attributeSet) {
    private var collapsed = false

    fun collapse() {
        if (collapsed) return
        collapsed = true
        // x is the left edge, so a 1080 px screen and a 160 px button give 1000, leaving half the
        // button visible.
        animate()
            .x(
                context.resources.displayMetrics.widthPixels.toFloat() - width / 2
            )
            .alpha(.5f)
            .setDuration(300).start()
    }

    fun expand() {
        if (!collapsed) return
        collapsed = false

        // Returns to the screen width minus the button width and its end margin, if any, in half
        // the collapse time.
        animate()
            .x((context.resources.displayMetrics.widthPixels - width - if (layoutParams is ViewGroup.MarginLayoutParams) (layoutParams as ViewGroup.MarginLayoutParams).marginEnd else 0).toFloat())
            .alpha(1f)
            .setDuration(150).start()
    }
}
