package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ReturnableProductsCompletionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final android.widget.TextView indicator;
    public final utils.widgets.SafeViewPager pager;

    public ReturnableProductsCompletionBinding(LinearLayout rootView, android.widget.TextView indicator, utils.widgets.SafeViewPager pager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
