package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
    // 0 for ConstraintLayout root, 1 for CardView root
    public final int layoutType;
    public final ViewGroup root;
    public final TextView actionText;
    public final TextView titleText;
    public final ImageView iconView;

    public ItemCardBinding(ConstraintLayout root, TextView titleText, ImageView iconView, TextView actionText) {
        this.layoutType = 0;
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.actionText = actionText;
    }

    /**
     * The parameter order differs from the ConstraintLayout constructor: actionText comes second
     * here and must be a Button.
     */
    public ItemCardBinding(CardView root, Button actionText, TextView titleText, ImageView iconView) {
        this.layoutType = 1;
        this.root = root;
        this.actionText = actionText;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        // Only the constructors set layoutType. 0 uses the ConstraintLayout cast, and any other
        // value uses CardView.
        switch (layoutType) {
            case 0: return (ConstraintLayout) root;
            default: return (CardView) root;
        }
    }
}
