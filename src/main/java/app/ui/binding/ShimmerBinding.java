/*
 * Binding for a RelativeLayout with two ComposeViews, a ShimmerFrameLayout and a LinearLayout list
 * area, plus two nested bindings, InlineBannerBinding and ItemBrandLabelBinding, for its header
 * and footer blocks. It stores what it is given and returns the RelativeLayout as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements androidx.viewbinding.ViewBinding {

    public final RelativeLayout root;

    public final ComposeView topCompose;

    public final ComposeView bottomCompose;

    /**
     * headerBlock and footerBlock are binding objects rather than views, so use their own fields
     * to reach the views inside.
     */
    public final InlineBannerBinding headerBlock;

    public final ItemBrandLabelBinding footerBlock;

    public final ShimmerFrameLayout shimmerFrame;

    public final LinearLayout listLayout;

    public ShimmerBinding(RelativeLayout root, ComposeView topCompose,
            ComposeView bottomCompose, InlineBannerBinding headerBlock,
            ItemBrandLabelBinding footerBlock, ShimmerFrameLayout shimmerFrame,
            LinearLayout listLayout) {
        this.root = root;
        this.topCompose = topCompose;
        this.bottomCompose = bottomCompose;
        this.headerBlock = headerBlock;
        this.footerBlock = footerBlock;
        this.shimmerFrame = shimmerFrame;
        this.listLayout = listLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
