/*
 * Holds the campaigns screen's views, two of which are nested bindings rather than views. The
 * constructor only stores its arguments, and getFooter looks the footer up from the root on every
 * call instead of keeping it in a field.
 */
package de.alrolia.shop.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.InlineBannerBinding;
import app.ui.binding.ItemBrandLabelBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentCampaignsBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ComposeView composeNetworkError;
    public final ComposeView composeView;
    /**
     * A nested holder rather than a view; the views inside it are reached through its own fields.
     */
    public final InlineBannerBinding ihpInlineMessage;
    public final ItemBrandLabelBinding nativeAllInlineMessage;
    public final ShimmerFrameLayout shimmerFrameLayout;
    public final LinearLayout shimmerFrameLayoutContent;

    public FragmentCampaignsBinding(RelativeLayout rootView, ComposeView composeNetworkError, ComposeView composeView, InlineBannerBinding ihpInlineMessage, ItemBrandLabelBinding nativeAllInlineMessage, ShimmerFrameLayout shimmerFrameLayout, LinearLayout shimmerFrameLayoutContent) {
        this.rootView = rootView;
        this.composeNetworkError = composeNetworkError;
        this.composeView = composeView;
        this.ihpInlineMessage = ihpInlineMessage;
        this.nativeAllInlineMessage = nativeAllInlineMessage;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.shimmerFrameLayoutContent = shimmerFrameLayoutContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** The list's footer (the legal links), shown once the list is scrolled to its end. */
    public View getFooter() {
        // findViewById searches the root and its descendants on each call and returns null when no
        // view carries the footer id, so callers must handle null.
        return rootView.findViewById(de.alrolia.shop.R.id.footer);
    }
}
