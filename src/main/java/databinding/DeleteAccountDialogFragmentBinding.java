package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class DeleteAccountDialogFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView cancelText;
    public final TextView deleteText;

    public DeleteAccountDialogFragmentBinding(ConstraintLayout rootView, TextView cancelText, TextView deleteText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
