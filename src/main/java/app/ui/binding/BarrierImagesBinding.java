/*
 * Holds four view references of a constraint layout for either of two layouts, and variant records
 * which constructor ran. Variant 0 stores a button, a checkbox and a label, while variant 1 stores
 * a barrier and two images. The fields are typed as plain View so both sets fit, and callers that
 * need the concrete type must cast according to variant. getRoot gives the same root in both
 * cases.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// Shared by two layouts; variant tells which constructor filled the fields.
public final class BarrierImagesBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View imagesBarrier;
    public final View leftImage;
    public final View rightImage;
    public final int variant;

    public BarrierImagesBinding(ConstraintLayout rootView, Button button, CheckBox checkBox, TextView label) {
        // In variant 0 the barrier and image fields hold other widgets: imagesBarrier is a Button,
        // leftImage a CheckBox and rightImage a TextView.
        this.variant = 0;
        this.rootLayout = rootView;
        this.imagesBarrier = button;
        this.leftImage = checkBox;
        this.rightImage = label;
    }

    public BarrierImagesBinding(ConstraintLayout rootView, Barrier imagesBarrier, ImageView leftImage, ImageView rightImage) {
        // In variant 1 every field holds the widget its name suggests, typed as View.
        this.variant = 1;
        this.rootLayout = rootView;
        this.imagesBarrier = imagesBarrier;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
