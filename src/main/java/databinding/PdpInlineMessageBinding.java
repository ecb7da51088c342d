/*
 * Binds a layout whose one required child is an Emarsys InlineInAppView. bind finds it under
 * R.id.pdpInlineAppView or throws an exception that names that ID, and getRoot returns the
 * ConstraintLayout root.
 */
package databinding;

import android.view.View;
import androidx.compose.foundation.text.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.emarsys.inapp.ui.InlineInAppView;
import de.alrolia.shop.R;

public final class PdpInlineMessageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final InlineInAppView pdpInlineAppView;

    public PdpInlineMessageBinding(ConstraintLayout rootView, InlineInAppView pdpInlineAppView) {
        this.rootView = rootView;
        this.pdpInlineAppView = pdpInlineAppView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PdpInlineMessageBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // The only lookup, so a failure message can only name R.id.pdpInlineAppView.
            id = R.id.pdpInlineAppView;
            InlineInAppView pdpInlineAppView = (InlineInAppView) x_2.Y(id, rootView);
            if (pdpInlineAppView == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new PdpInlineMessageBinding((ConstraintLayout) rootView, pdpInlineAppView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
