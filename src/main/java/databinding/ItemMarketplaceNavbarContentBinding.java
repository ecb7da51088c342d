package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of a container whose caller looks them up and hands them over. */
public final class ItemMarketplaceNavbarContentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView category;
    public final FrameLayout container;

    public ItemMarketplaceNavbarContentBinding(FrameLayout rootView, TextView category, FrameLayout container) {
        this.rootView = rootView;
        this.category = category;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
