/*
 * Animator listener that, when an animation finishes, sets o to 1 and d to targetStep on the given
 * StepView and then invalidates it. Both writes happen before invalidate(), so the redraw it
 * schedules sees the final values.
 */
package app.stepview.anim;

import android.animation.Animator;

import com.shuhart.stepview.StepView;

import android.animation.AnimatorListenerAdapter;

public final class StepViewEndListener extends AnimatorListenerAdapter {

    public final StepView stepView;

    public final int targetStep;

    public StepViewEndListener(StepView stepView, int targetStep) {
        this.stepView = stepView;
        this.targetStep = targetStep;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        stepView.o = 1;
        stepView.d = targetStep;
        stepView.invalidate();
    }
}
