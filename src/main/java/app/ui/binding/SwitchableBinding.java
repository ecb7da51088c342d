/*
 * Pairs a root view with a second view stored under R.id.infoText and a variant number chosen by
 * the caller; what getRoot returns depends on that variant.
 */
package app.ui.binding;

import androidx.compose.foundation.text.x_2;
import de.alrolia.shop.R;
import android.widget.TextView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableBinding implements ViewBinding {
    public final View firstView;
    public final int layoutVariant;
    public final View secondView;

    public SwitchableBinding(View firstView, View secondView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public View getRoot() {
        // Variant 0 casts the root to FrameLayout and throws ClassCastException for any other
        // root; bind always uses variant 0, so roots bound that way must be FrameLayouts.
        if (layoutVariant == 0) {
            return (FrameLayout)this.firstView;
        } else {
            return this.firstView;
        }
    }

    public static SwitchableBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.infoText;
            // The result of x_2.Y for the id is cast to TextView; null leaves the labeled block
            // with id still set, so the message names infoText.
            TextView infoText = (TextView) x_2.Y(id, rootView);
            if (infoText == null) {
                break missingId;
            }
            return new SwitchableBinding(rootView, infoText, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
