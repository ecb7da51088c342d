package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ReturnableProductsCompletionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View indicator;
    public final View pager;

    public ReturnableProductsCompletionBinding(LinearLayout rootView, View indicator, View pager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
