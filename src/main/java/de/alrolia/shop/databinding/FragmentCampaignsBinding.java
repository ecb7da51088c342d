package de.alrolia.shop.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ItemBrandLabelBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class FragmentCampaignsBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final View composeNetworkError;
    public final View composeView;
    public final ConstraintLayout ihpInlineMessage;
    public final ItemBrandLabelBinding nativeAllInlineMessage;
    public final View shimmerFrameLayout;
    public final View shimmerFrameLayoutContent;

    public FragmentCampaignsBinding(RelativeLayout rootView, View composeNetworkError, View composeView, ConstraintLayout ihpInlineMessage, ItemBrandLabelBinding nativeAllInlineMessage, View shimmerFrameLayout, View shimmerFrameLayoutContent) {
        this.rootView = rootView;
        this.composeNetworkError = composeNetworkError;
        this.composeView = composeView;
        this.ihpInlineMessage = ihpInlineMessage;
        this.nativeAllInlineMessage = nativeAllInlineMessage;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.shimmerFrameLayoutContent = shimmerFrameLayoutContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
