package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ItemTextWithDividerBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final TextView textView;

    public ItemTextWithDividerBinding(FrameLayout frameLayout, TextView textView) {
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return frameLayout;
    }
}
