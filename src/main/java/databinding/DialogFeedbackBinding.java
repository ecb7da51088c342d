/*
 * Keeps a feedback dialog's ConstraintLayout root, a close image and two text views as final
 * fields, each set once by the constructor. No lookup or null check happens here, and getRoot
 * hands back the same object that was passed as rootView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class DialogFeedbackBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeButton;
    public final TextView ignoreFeedback;
    public final TextView leaveFeedback;

    public DialogFeedbackBinding(ConstraintLayout rootView, ImageView closeButton, TextView ignoreFeedback, TextView leaveFeedback) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.ignoreFeedback = ignoreFeedback;
        this.leaveFeedback = leaveFeedback;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
