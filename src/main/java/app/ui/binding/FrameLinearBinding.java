/*
 * Binding for a FrameLayout-rooted card with an inner frame, a LinearLayout body, icons, count,
 * title and subtitle texts, a drawee image and a footer. The price area is a nested
 * LinearPriceBinding rather than a view, so its views are reached through priceBlock. The
 * constructor stores everything as given, and getRoot() returns root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class FrameLinearBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;

    public final FrameLayout frame;

    public final LinearLayout container;

    public final ImageView icon;

    public final TextView countText;

    /**
     * To move or hide the whole price block, use priceBlock.getRoot(), which returns its
     * LinearLayout root.
     */
    public final LinearPriceBinding priceBlock;

    public final ImageView badgeIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final SimpleDraweeView drawee;

    public final LinearLayout footer;

    public final TextView footerText;

    /**
     * root and frame are both FrameLayouts, and so are container and footer LinearLayouts; passing
     * either pair in swapped order still compiles.
     */
    public FrameLinearBinding(FrameLayout root, FrameLayout frame,
                              LinearLayout container, ImageView icon,
                              TextView countText, LinearPriceBinding priceBlock,
                              ImageView badgeIcon, TextView titleText,
                              TextView subtitleText, SimpleDraweeView drawee,
                              LinearLayout footer, TextView footerText) {
        this.root = root;
        this.frame = frame;
        this.container = container;
        this.icon = icon;
        this.countText = countText;
        this.priceBlock = priceBlock;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.drawee = drawee;
        this.footer = footer;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
