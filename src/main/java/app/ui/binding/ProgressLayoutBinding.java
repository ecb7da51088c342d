package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import de.alrolia.shop.R;
import androidx.viewbinding.ViewBinding;

public final class ProgressLayoutBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout progressContainer;

    public ProgressLayoutBinding(LinearLayout rootLayout, LinearLayout progressContainer) {
        this.rootLayout = rootLayout;
        this.progressContainer = progressContainer;
    }

    /**
     * Requires a progressBar child, or throws NullPointerException naming it. The bar is only
     * checked, not kept, and the root LinearLayout fills both fields.
     */
    public static ProgressLayoutBinding bind(View rootView) {
        LinearLayout layout = (LinearLayout) rootView;
        ProgressBar progressBar = (ProgressBar) androidx.compose.foundation.text.x_2.Y(R.id.progressBar, rootView);
        if (progressBar != null) {
            return new ProgressLayoutBinding(layout, layout);
        } else {
            String resourceName = rootView.getResources().getResourceName(R.id.progressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
