package de.alrolia.shop.model.utils

import android.view.View

object ViewUtils {

    /**
     * Marks a text change on [view]: it fades out over [duration] ms and back in over the same time,
     * while the caller sets the new text.
     */
    fun animateTextChange(view: View, duration: Long) {
        view.animate().cancel()
        view.alpha = 1f
        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction { view.animate().alpha(1f).setDuration(duration).start() }
            .start()
    }
}
