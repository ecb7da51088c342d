/*
 * Keeps the views of a returns screen: a ConstraintLayout root, a nested action bar binding, a
 * customer ID text, a QR code image with its group, and a StepView. Each field is set once from
 * the matching constructor argument and never reassigned, and nothing is checked, so null
 * arguments stay null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shuhart.stepview.StepView;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ActivityReturnsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * This is another binding rather than a view; its views are reached through its own fields or
     * its getRoot.
     */
    public final ActionBarBinding actionBarContainer;
    public final TextView customerIdTextView;
    public final Group qrCodeGroup;
    public final SimpleDraweeView qrCodeImage;
    public final StepView stepView;

    public ActivityReturnsBinding(ConstraintLayout rootView, ActionBarBinding actionBarContainer, TextView customerIdTextView, Group qrCodeGroup, SimpleDraweeView qrCodeImage, StepView stepView) {
        this.rootView = rootView;
        this.actionBarContainer = actionBarContainer;
        this.customerIdTextView = customerIdTextView;
        this.qrCodeGroup = qrCodeGroup;
        this.qrCodeImage = qrCodeImage;
        this.stepView = stepView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
