package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ItemTextWithDividerBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final View textView;

    public ItemTextWithDividerBinding(FrameLayout frameLayout, View textView) {
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return frameLayout;
    }
}
