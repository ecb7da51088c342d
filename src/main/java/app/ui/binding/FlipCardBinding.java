/*
 * View binding for one of two layouts: a flip-view card whose content and title are other
 * bindings, or a linear row with an image and a title text. Each constructor fixes layoutType, and
 * getRoot uses it to cast flipView to the matching root type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wajahatkarim3.easyflipview.EasyFlipView;

import androidx.viewbinding.ViewBinding;

public final class FlipCardBinding implements ViewBinding {
    // 0 for EasyFlipView root, 1 for LinearLayout root
    public final int layoutType;
    public final ViewGroup flipView;
    public final View secondaryView;
    /**
     * Typed as Object because it holds either a BrandsBackBinding or a LinearLayout, depending on
     * the constructor; callers must check layoutType before casting.
     */
    public final Object contentView;
    /**
     * Holds either an ItemOrderBinding or a TextView, chosen the same way as contentView.
     */
    public final Object titleView;

    public FlipCardBinding(EasyFlipView flipView, BrandsBackBinding contentView, ItemOrderBinding titleView, EasyFlipView secondaryView) {
        this.layoutType = 0;
        this.flipView = flipView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
    }

    public FlipCardBinding(LinearLayout flipView, ImageView secondaryView, LinearLayout contentView, TextView titleView) {
        this.layoutType = 1;
        this.flipView = flipView;
        this.secondaryView = secondaryView;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 0: return (EasyFlipView) flipView;
            // Every layoutType other than 0 takes this branch; the constructors only ever set 1.
            default: return (LinearLayout) flipView;
        }
    }
}
