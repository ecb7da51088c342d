/*
 * View binding for a product item whose root is either a LinearLayout or a ConstraintLayout. The
 * two constructors put different view types into the same View-typed fields. layoutType, set by
 * each constructor, tells getRoot which cast to apply and tells callers what each field holds.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

public final class ItemProductBinding implements ViewBinding {
    public final ViewGroup root;
    public final int layoutType; // 0 for LinearLayout, 1 for ConstraintLayout
    /**
     * In the LinearLayout form this is a FrameLayout, and in the ConstraintLayout form it is any
     * View; callers must check layoutType before casting.
     */
    public final View imageView;
    public final View titleView;
    /**
     * priceView is a TextView in the ConstraintLayout form but a SimpleDraweeView in the
     * LinearLayout form.
     */
    public final View priceView;
    public final View subtitleView;
    public final TextView badgeView;

    // Constructor for the ConstraintLayout root
    public ItemProductBinding(ConstraintLayout root, View subtitleView, View imageView, TextView badgeView, TextView titleView, TextView priceView) {
        this.layoutType = 1; // ConstraintLayout type
        this.root = root;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.priceView = priceView;
    }

    // Constructor for the LinearLayout root
    public ItemProductBinding(LinearLayout root, FrameLayout imageView, ImageView titleView, LinearLayout subtitleView, SimpleDraweeView priceView, TextView badgeView) {
        this.layoutType = 0; // LinearLayout type
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.badgeView = badgeView;
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 0: return (LinearLayout) root;
            // Every layoutType other than 0 is cast to ConstraintLayout; the constructors only
            // ever set 1.
            default: return (ConstraintLayout) root;
        }
    }
}
