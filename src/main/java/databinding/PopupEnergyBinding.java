/*
 * Keeps the root of an energy popup, a Fresco image view and a title text as final fields, set
 * once from the constructor's arguments.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/** The views of a layout whose caller looks them up and hands them over. */
public final class PopupEnergyBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * A Fresco SimpleDraweeView, so its image can be set through that library's methods such as
     * setImageURI.
     */
    public final SimpleDraweeView imageEnergy;
    public final TextView textViewPopupTitle;

    public PopupEnergyBinding(RelativeLayout rootView, SimpleDraweeView imageEnergy, TextView textViewPopupTitle) {
        this.rootView = rootView;
        this.imageEnergy = imageEnergy;
        this.textViewPopupTitle = textViewPopupTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
