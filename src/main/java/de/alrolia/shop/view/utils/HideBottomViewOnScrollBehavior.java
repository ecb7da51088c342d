/*
 * CoordinatorLayout behavior that moves its child off the bottom edge when nested content scrolls
 * forward and back when it scrolls in reverse. onLayoutChild records the child's height, which
 * onNestedScroll uses as the hidden translation. scrollState records shown or hidden, and
 * layoutDependsOn also uses it to place and size a snackbar. The running animator is kept in
 * hideAnimator so that a new move cancels it, and BottomViewAnimatorListener clears it at the end.
 */
package de.alrolia.shop.view.utils;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.snackbar.Snackbar;

public class HideBottomViewOnScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewPropertyAnimator hideAnimator;
    public int viewHeight = 0;
    /**
     * 2 means shown (translation 0) and 1 means hidden (translated by viewHeight); the view starts
     * shown.
     */
    public int scrollState = 2;

    public HideBottomViewOnScrollBehavior() {
    }

    public HideBottomViewOnScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        // Anchors a snackbar to the bottom view or to the first child of the parent
        if (dependency instanceof Snackbar.SnackbarLayout) {
            ViewGroup.LayoutParams lp = dependency.getLayoutParams();
            if (lp instanceof CoordinatorLayout.LayoutParams) {
                ViewGroup viewGroup = (ViewGroup) dependency;
                CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) viewGroup.getLayoutParams();
                // A wrap-content snackbar is anchored to the top of the bottom view, so it sits
                // above it.
                if (p.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    int anchorId = child.getId();
                    p.setAnchorId(anchorId);
                    p.anchorGravity = Gravity.TOP;
                    p.gravity = Gravity.TOP;
                } else {
                    // Otherwise the snackbar fills the space under the parent's first child.
                    // Example: with a parent of 1000 px and a first child of 800 px, it gets 200
                    // px while the bottom view is shown and 1000 px while it is hidden.
                    int anchorId = parent.getChildAt(0).getId();
                    p.setAnchorId(anchorId);
                    p.anchorGravity = Gravity.BOTTOM;
                    p.gravity = Gravity.BOTTOM;
                    p.height = (scrollState == 2)
                            ? parent.getMeasuredHeight() - parent.getChildAt(0).getMeasuredHeight()
                            : parent.getMeasuredHeight();
                }
                viewGroup.setLayoutParams(p);
            }
        }
        // Returning false means the child is never re-laid out for the snackbar; the method only
        // rewrites the snackbar's layout params.
        return false;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Re-read on every layout, so the hide distance follows the current height.
        viewHeight = child.getMeasuredHeight();
        return false;
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout parent, V target, View scrollTarget, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Positive consumed deltas hide the view and negative ones show it; the state check stops
        // repeated events in one direction from restarting the move. Example: with viewHeight 56,
        // dyConsumed 12 while shown moves the view to translationY 56.
        if (scrollState != 1 && (dxConsumed > 0 || dyConsumed > 0)) {
            // Cancel first so two animators do not drive translationY at once.
            if (hideAnimator != null) {
                hideAnimator.cancel();
                target.clearAnimation();
            }
            scrollState = 1;
            animateTranslation(target, viewHeight, AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR);
        } else if (scrollState != 2 && (dxConsumed < 0 || dyConsumed < 0)) {
            if (hideAnimator != null) {
                hideAnimator.cancel();
                target.clearAnimation();
            }
            scrollState = 2;
            animateTranslation(target, 0, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        }
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild, View target, int axes, int type) {
        // 2 is the vertical scroll axis
        return axes == 2;
    }

    /**
     * The duration is zero, so each move takes effect at once rather than over time.
     */
    public final void animateTranslation(View target, int translationY, TimeInterpolator interpolator) {
        hideAnimator = target.animate()
                .translationY(translationY)
                .setInterpolator(interpolator)
                .setDuration(0L)
                .setListener(new BottomViewAnimatorListener(this));
    }
}
