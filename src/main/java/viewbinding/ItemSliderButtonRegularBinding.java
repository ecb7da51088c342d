package viewbinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ItemSliderButtonRegularBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView textButton;
    public final int variant;

    public ItemSliderButtonRegularBinding(TextView rootView, TextView textButton, int variant) {
        this.rootView = rootView;
        this.textButton = textButton;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
