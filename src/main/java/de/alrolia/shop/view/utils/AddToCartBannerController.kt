/*
 * Drives an add-to-cart banner built on a MotionLayout. When the layout reaches step_1, a
 * dismissal is scheduled 3000 ms later on the layout's handler, and reaching any exit state hides
 * the layout. A cancelled touch, or a release outside the checkout button, switches to a
 * horizontal exit transition that runs from progress 0.7 to its nearer end. The same
 * dismissRunnable instance is both posted and removed, so removeCallbacks cancels exactly the
 * pending dismissal.
 */
package de.alrolia.shop.view.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import app.ui.binding.AddToCartBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.utils.AddToCartBannerController.AddToCartListener
import java.lang.ref.WeakReference

class AddToCartBannerController(val binding: AddToCartBinding, addToCartListener: AddToCartListener) :
    MotionLayout.TransitionListener, View.OnTouchListener {

    /**
     * Held weakly, so the banner does not keep the listener alive; once the listener is collected,
     * the dismissal does nothing.
     */
    val listenerRef = WeakReference(addToCartListener)

    private val dismissRunnable = Runnable {
        listenerRef.get()?.onBannerDismissed()
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) = Unit

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
        // Near either end of this transition (progress within 0.1 of 0 or 1), the pending
        // 3000 ms dismissal is dropped.
        if (startId == R.id.step_horizontal_start_out) {
            if (progress >= 0.9f || progress <= 0.1f) {
                binding.motionLayout.handler.removeCallbacks(dismissRunnable)
            }
        }
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        when (currentId) {
            R.id.step_1 -> {
                // Unless onTransitionChange removes it first, onBannerDismissed fires 3000 ms
                // after step_1 completes.
                binding.motionLayout.handler.postDelayed(
                    dismissRunnable,
                    3000
                )
            }
            R.id.step_horizontal_start_out, R.id.step_horizontal_end_out, R.id.step_gone -> {
                // Whichever way the banner leaves, it ends collapsed so it no longer takes space.
                binding.motionLayout.visibility = View.GONE
            }
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit

    // Animates the banner out when the touch is cancelled or released outside the checkout button.
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.actionMasked

        val rectCheckoutButton = Rect()
        binding.checkoutButton.getHitRect(rectCheckoutButton)

        if (action == MotionEvent.ACTION_CANCEL ||
            (action == MotionEvent.ACTION_UP && !rectCheckoutButton.contains(event.x.toInt(), event.y.toInt()))
        ) {
            // Releasing at progress 0.85 runs 0.7 to the end, step_horizontal_start_out, while 0.4
            // runs to the start, step_horizontal_end_out; onTransitionCompleted hides the layout
            // in both cases.
            if (binding.motionLayout.getProgress() > 0.7f) {
                // Pins the overlay to at least its current width while it slides out.
                binding.overlayLayout.setMinWidth(
                    binding.overlayLayout.measuredWidth
                )
                binding.motionLayout.setTransition(R.id.step_horizontal_end_out, R.id.step_horizontal_start_out)
                binding.motionLayout.setProgress(0.7f)
                binding.motionLayout.transitionToEnd()
            } else {
                binding.overlayLayout.setMinWidth(
                    binding.overlayLayout.measuredWidth
                )
                binding.motionLayout.setTransition(R.id.step_horizontal_end_out, R.id.step_horizontal_start_out)
                binding.motionLayout.setProgress(0.7f)
                binding.motionLayout.transitionToStart()
            }
            // Returning true consumes the event; other touches return false and pass through.
            return true
        }
        return false
    }

    interface AddToCartListener {
        fun onBannerDismissed()
    }
}
