/*
 * Abstract binding for a pair of clickable frames, each with its own text, that reserves no
 * observable slots. bind builds the concrete TwoButtonBindingImpl with a null component over an
 * existing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;
    public final FrameLayout button1;
    public final FrameLayout button2;
    public final TextView buttonText1;
    public final TextView buttonText2;

    public TwoButtonBinding(Object dataBindingComponent, View rootView, FrameLayout button1, FrameLayout button2, TextView buttonText1, TextView buttonText2) {
        super(dataBindingComponent, rootView, 0);
        this.button1 = button1;
        this.button2 = button2;
        this.buttonText1 = buttonText1;
        this.buttonText2 = buttonText2;
    }

  public static TwoButtonBinding bind(View view) {
    // Binds a view that is already inflated; nothing is inflated here.
    return new TwoButtonBindingImpl(null, view);
  }
}
