/*
 * Holds one of three carousel layouts, chosen by which constructor runs: variant 0 has a
 * RelativeLayout root with an ImageView, variant 1 a ConstraintLayout with a SafeViewPager and
 * CirclePageIndicator, and variant 2 a ConstraintLayout with text views. Fields are typed broadly
 * so one class fits all three, and getRoot casts the root back by variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.viewpagerindicator.CirclePageIndicator;

import androidx.viewbinding.ViewBinding;
import utils.widgets.SafeViewPager;

public final class CarouselBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootLayout;
    public final View viewPager;
    public final View secondaryContainer;
    public final View indicator;

    /**
     * Variant 2; the argument order puts indicator before viewPager, unlike the other
     * constructors.
     */
    public CarouselBinding(ConstraintLayout rootLayout, View secondaryContainer, TextView indicator, TextView viewPager) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.secondaryContainer = secondaryContainer;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    /**
     * Casts to ConstraintLayout for every variant, so it needs variant 1 or 2; on variant 0 the
     * RelativeLayout root makes the cast throw ClassCastException.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 1:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (RelativeLayout) rootLayout;
            case 1:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    public CarouselBinding(RelativeLayout rootLayout, ImageView viewPager, RelativeLayout secondaryContainer, TextView indicator) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.secondaryContainer = secondaryContainer;
        this.indicator = indicator;
    }

    public CarouselBinding(ConstraintLayout rootLayout, ConstraintLayout secondaryContainer, SafeViewPager viewPager, CirclePageIndicator indicator) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.secondaryContainer = secondaryContainer;
        this.viewPager = viewPager;
        this.indicator = indicator;
    }
}
