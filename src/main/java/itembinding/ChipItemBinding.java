package itembinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ChipItemBinding implements ViewBinding {
    public final int variant;
    public final Chip sizeChip;
    public final ConstraintLayout rootView;

    public ChipItemBinding(int variant, Chip sizeChip, ConstraintLayout rootView) {
        this.variant = variant;
        this.sizeChip = sizeChip;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
