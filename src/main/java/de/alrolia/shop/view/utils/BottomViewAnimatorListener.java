/*
 * Clears the behavior's hideAnimator when its animation ends, so later scrolls find no animator to
 * cancel.
 */
package de.alrolia.shop.view.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class BottomViewAnimatorListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;

    public BottomViewAnimatorListener(HideBottomViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        behavior.hideAnimator = null;
    }
}
