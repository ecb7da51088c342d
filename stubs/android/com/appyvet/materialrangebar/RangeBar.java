// Stand-in for com.appyvet:materialrangebar's RangeBar (not served by the registry): a bar with a
// left and a right pin on ticks from tickStart to tickEnd; dragging moves the nearer pin.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickStart, tickEnd;
    private int left, right;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        String ns = "http://schemas.android.com/apk/res-auto";
        tickStart = attrs == null ? 0 : attrs.getAttributeFloatValue(ns, "mrb_tickStart", 0);
        tickEnd = attrs == null ? 5 : attrs.getAttributeFloatValue(ns, "mrb_tickEnd", 5);
        right = ticks() - 1;
    }

    private int ticks() {
        return Math.max(2, (int) (tickEnd - tickStart) + 1);
    }

    private float x(int tick) {
        float pad = getHeight() / 2f;
        return pad + (getWidth() - 2 * pad) * tick / (ticks() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(y / 4f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x(0), y, x(ticks() - 1), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(x(left), y, x(right), y, paint);
        canvas.drawCircle(x(left), y, y / 2f, paint);
        canvas.drawCircle(x(right), y, y / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int tick = 0;
            for (int i = 1; i < ticks(); i++) if (Math.abs(x(i) - event.getX()) < Math.abs(x(tick) - event.getX())) tick = i;
            if (Math.abs(tick - left) <= Math.abs(tick - right) && tick <= right) left = tick;
            else if (tick >= left) right = tick;
            // Unlike the library's RangeBar, which tells its OnRangeBarChangeListener when a pin
            // moves, this stub has no listener, so a drag only redraws.
            invalidate();
        }
        return true;
    }
}
