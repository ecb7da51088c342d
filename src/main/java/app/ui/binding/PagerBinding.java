/*
 * Holds the views of a pager screen (a ConstraintLayout root, a ViewPager2, a
 * ScrollingPagerIndicator and two text views) without any lookup. The pager and indicator are
 * stored as plain View, so callers must cast them back, and this constructor always sets
 * layoutVariant to 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import utils.widgets.AutoHidingTextView;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {
    public final TextView hintText;
    public final View pager;
    public final View pagerIndicator;
    public final TextView titleText;
    public final int layoutVariant;
    public final ConstraintLayout root;

    public PagerBinding(ConstraintLayout root, ViewPager2 pager, ScrollingPagerIndicator pagerIndicator, TextView titleText, AutoHidingTextView hintText) {
        layoutVariant = 0;
        this.root = root;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
