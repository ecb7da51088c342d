package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/** Data-binding base of the carrier option row (list_item_return_carrier) under the names RadioItemBinding uses; the holders see it as LogoHeaderBinding. */
public abstract class CarrierOptionBinding extends LogoHeaderBinding {
    public Boolean loadingState;
    public final TextView titleText;
    public final SimpleDraweeView logoImage;
    public final ImageView iconImage;

    public CarrierOptionBinding(Object dataBindingComponent, View rootView, TextView titleText, SimpleDraweeView logoImage, ImageView iconImage) {
        super(dataBindingComponent, rootView, titleText, logoImage, iconImage);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
    }
}
