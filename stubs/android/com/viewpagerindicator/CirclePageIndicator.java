// Stand-in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator, not served by the
// registry): one circle per page of the attached ViewPager, the current page filled; tapping left
// or right of the current circle turns the pager one page.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager view) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        if (view.getAdapter() == null) throw new IllegalStateException("ViewPager does not have adapter instance.");
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = view.getCurrentItem();
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        // Radius and colours are fixed here; the library reads them from attributes such as radius
        // and fillColor.
        float radius = getHeight() / 4f, step = radius * 3f;
        float start = getWidth() / 2f - step * (count - 1) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentPage ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float radius = getHeight() / 4f, step = radius * 3f;
            float current = getWidth() / 2f - step * (count() - 1) / 2f + currentPage * step;
            if (event.getX() < current - radius && currentPage > 0) viewPager.setCurrentItem(currentPage - 1);
            else if (event.getX() > current + radius && currentPage < count() - 1) viewPager.setCurrentItem(currentPage + 1);
        }
        return true;
    }

    /**
     * The library moves the filled circle with the scroll unless snap is set; this stub ignores
     * scrolling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
