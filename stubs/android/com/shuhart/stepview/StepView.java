// Stand-in for com.shuhart:stepview's StepView (not served by the registry): draws the steps as
// circles joined by lines, the done ones filled, and animates the move to a new step (go).
// The field names are the ones the app's own listeners in app.stepview.anim write.
package com.shuhart.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.stepview.anim.StepViewEndListener;
import app.stepview.anim.StepViewUpdateListener;

public class StepView extends View {
    /** Animation state: 1 when no animation runs. */
    public int o = 1;
    /** The current step. */
    public int d;
    /** Progress of the running animation, 0..1. */
    public float o0 = 1f;
    private int next;
    private final int stepsNumber;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stepsNumber = attrs == null ? 3
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "sv_stepsNumber", 3);
    }

    public void go(int step, boolean animate) {
        if (step < 0 || step >= stepsNumber || step == d) return;
        next = step;
        if (!animate) {
            d = step;
            invalidate();
            return;
        }
        o = 0;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(new StepViewUpdateListener(this));
        animator.addListener(new StepViewEndListener(this, step));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepsNumber <= 0) return;
        float h = getHeight(), w = getWidth(), r = Math.min(h / 3f, w / (stepsNumber * 4f));
        float gap = stepsNumber > 1 ? (w - 2 * r) / (stepsNumber - 1) : 0;
        // while animating, the line towards the next step grows with the animated fraction
        float reached = o == 1 ? d : d + (next - d) * o0;
        paint.setStrokeWidth(r / 4f);
        for (int i = 0; i < stepsNumber; i++) {
            float cx = r + i * gap;
            if (i > 0) {
                paint.setColor(i <= reached ? Color.BLACK : Color.LTGRAY);
                canvas.drawLine(cx - gap + r, h / 2f, cx - r, h / 2f, paint);
            }
            paint.setColor(i <= reached ? Color.BLACK : Color.LTGRAY);
            paint.setStyle(i <= reached ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx, h / 2f, r, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
