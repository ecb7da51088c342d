// Stand-in for com.wajahatkarim3:EasyFlipView (not served by the registry): a frame holding a back
// side (child 0) and a front side (child 1); a tap turns it over with a rotation and tells the
// flip listener which side now shows.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private FlipState state = FlipState.FRONT_SIDE;
    private OnFlipAnimationListener listener;
    private final boolean flipOnTouch;
    private final int duration;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String ns = "http://schemas.android.com/apk/res-auto";
        // Only flipOnTouch and flipDuration are read; attributes the library also takes, such as
        // flipEnabled and flipType, are ignored here.
        flipOnTouch = attrs == null || attrs.getAttributeBooleanValue(ns, "flipOnTouch", true);
        duration = attrs == null ? 400 : attrs.getAttributeIntValue(ns, "flipDuration", 400);
    }

    public FlipState getCurrentFlipState() {
        return state;
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (flipOnTouch && isEnabled() && event.getAction() == MotionEvent.ACTION_UP) flipTheView();
        return super.dispatchTouchEvent(event);
    }

    public void flipTheView() {
        if (getChildCount() < 2) return;
        animate().rotationY(90f).setDuration(duration / 2).withEndAction(() -> {
            state = state == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
            showSide();
            setRotationY(-90f);
            animate().rotationY(0f).setDuration(duration / 2).withEndAction(() -> {
                if (listener != null) listener.onViewFlipCompleted(this, state);
            }).start();
        }).start();
    }

    private void showSide() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(state == FlipState.BACK_SIDE ? View.VISIBLE : View.GONE);
        getChildAt(1).setVisibility(state == FlipState.FRONT_SIDE ? View.VISIBLE : View.GONE);
    }
}
