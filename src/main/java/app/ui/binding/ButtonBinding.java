/*
 * Wraps a layout whose root is itself a Button, so the root and the only bound view are the same
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

public final class ButtonBinding implements androidx.viewbinding.ViewBinding {

    public final Button button;

    public ButtonBinding(Button button) {
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return button;
    }

    /**
     * rootView must be a Button; any other view makes this cast throw ClassCastException.
     */
    public static ButtonBinding bind(View rootView) {
        return new ButtonBinding((Button) rootView);
    }
}
