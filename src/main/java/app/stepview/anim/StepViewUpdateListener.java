/*
 * Animator update listener that copies each frame's animated fraction into the StepView field o0
 * and invalidates the view.
 */
package app.stepview.anim;

import android.animation.ValueAnimator;

import com.shuhart.stepview.StepView;

public final class StepViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StepView stepView;

    public StepViewUpdateListener(StepView stepView) {
        this.stepView = stepView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedFraction = animator.getAnimatedFraction();
        stepView.o0 = animatedFraction;
        // Invalidating on every frame makes the view repaint with each new o0.
        stepView.invalidate();
    }
}
