/*
 * A ViewPager that can disable swiping, can size itself to its tallest page, and swallows
 * IllegalArgumentException from the superclass's touch handling. Both touch entry points first
 * check swipeEnabled and isSwipeAllowed, then defer to ViewPager. isSwipeAllowed supports modes
 * that block drags in one direction, but swipeMode is fixed to all in the constructor, so that
 * check always passes.
 */
package utils.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class SafeViewPager
extends ViewPager {
    public boolean autoMeasure = false;
    public boolean swipeEnabled = true;
    public final String swipeMode;
    public float touchStartX;

    public SafeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.swipeMode = "all";
    }

    /**
     * Returns the index of the last page, or 0 when there is no adapter or the adapter is empty.
     */
    private int getLastPage() {
        return this.getFragmentCount() > 0 ? this.getFragmentCount() - 1 : 0;
    }

    public int getFragmentCount() {
        return this.getAdapter() != null ? this.getAdapter().getCount() : 0;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        try {
            if (!this.swipeEnabled || !this.isSwipeAllowed(motionEvent)) return false;
            return super.onInterceptTouchEvent(motionEvent);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            return false;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are re-measured with an UNSPECIFIED height spec to get their natural heights.
        // The pager is then measured again with the largest height as an EXACTLY spec; for
        // example, pages of 200 and 350 pixels give a 350 pixel pager.
        if (this.autoMeasure) {
            // Size the pager to its tallest child.
            maxHeight = 0;
            for (int i = 0; i < this.getChildCount(); ++i) {
                View view = this.getChildAt(i);
                view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
                int childHeight = view.getMeasuredHeight();
                if (childHeight <= maxHeight) continue;
                maxHeight = childHeight;
            }
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, 1073741824));
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            if (!this.swipeEnabled || !this.isSwipeAllowed(motionEvent)) return false;
            return super.onTouchEvent(motionEvent);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            return false;
        }
    }

    public void setAutoMeasure(boolean enabled) {
        this.autoMeasure = enabled;
    }

    public void setMeasureListener(MeasureListener measureListener) {
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public final boolean isSwipeAllowed(MotionEvent motionEvent) {
        String mode = this.swipeMode;
        if (TextUtils.equals(mode, "all")) {
            return true;
        }
        if (TextUtils.equals(mode, "none")) return false;

        // On ACTION_DOWN the start x is recorded. Any other action except ACTION_MOVE passes
        // through.
        if (motionEvent.getAction() == 0) {
            this.touchStartX = motionEvent.getX();
            return true;
        } else {
            if (motionEvent.getAction() != 2) return true;
            try {
                float currentX = motionEvent.getX();
                float startX = this.touchStartX;
                float deltaX = currentX - startX;
                // A move is blocked only when it goes in the configured direction. In right mode a
                // positive delta returns false; for example, a press at x 100 followed by a move
                // to x 130. In left mode a negative delta returns false. A zero delta is always
                // allowed.
                if (!(deltaX > 0.0f) || !TextUtils.equals(mode, "right")) {
                    if (!(deltaX < 0.0f)) return true;
                    if (!TextUtils.equals(mode, "left")) return true;
                }
                return false;
            }
            catch (Exception exception) {
                return true;
            }
        }
    }

    public static interface MeasureListener {
    }
}
