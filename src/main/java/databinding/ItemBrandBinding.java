package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ItemBrandBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final View brandTitle;
    public final View followButton;

    public ItemBrandBinding(RelativeLayout rootView, View brandTitle, View followButton) {
        this.rootView = rootView;
        this.brandTitle = brandTitle;
        this.followButton = followButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
