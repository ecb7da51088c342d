package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.l_2;

import com.facebook.drawee.view.SimpleDraweeView;

/** Data-binding base of the carrier option row (list_item_return_carrier); RadioItemBinding fills it. */
public abstract class CarrierOptionBinding extends l_2 {
    public Boolean loadingState;
    public final TextView titleText;
    public final SimpleDraweeView logoImage;
    public final ImageView iconImage;

    public CarrierOptionBinding(Object dataBindingComponent, View rootView, TextView titleText, SimpleDraweeView logoImage, ImageView iconImage) {
        super(0, rootView, dataBindingComponent);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
    }

    public abstract void setLoading(Boolean loading);
}
