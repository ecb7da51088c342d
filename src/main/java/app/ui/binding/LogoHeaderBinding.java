/*
 * Abstract binding for a header with a title, a drawee logo and an overlay image, plus a loading
 * flag that subclasses set through setLoading. bind resolves the concrete binding through the data
 * binding library.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LogoHeaderBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;
    public Boolean loading;
    public final SimpleDraweeView logo;
    public final ImageView logoOverlayImage;
    public final TextView title;

    public LogoHeaderBinding(Object dataBindingComponent, View rootView, TextView title, SimpleDraweeView logo, ImageView logoOverlayImage) {
        // No observable field slots are reserved, so this binding tracks no observable fields.
        super(dataBindingComponent, rootView, 0);
        this.title = title;
        this.logo = logo;
        this.logoOverlayImage = logoOverlayImage;
    }

    public abstract void setLoading(Boolean bool);

  public static LogoHeaderBinding bind(View view) {
    // Uses the default binding component. The cast requires the binding the library creates for
    // list_item_return_carrier to be a LogoHeaderBinding; otherwise a ClassCastException is
    // thrown.
    return (LogoHeaderBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, de.alrolia.shop.R.layout.list_item_return_carrier);
  }
}
