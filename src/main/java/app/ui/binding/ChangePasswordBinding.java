/*
 * Abstract data-binding base for the change-password screen. It holds a title text view, a form
 * layout, two text input fields and a ChangePasswordViewModel slot that subclasses fill through
 * setViewModel. inflate builds activity_change_password with no parent and wraps the result in
 * ChangePasswordBinding2.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.alrolia.shop.forgot_password.change_password.ChangePasswordViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    /**
     * Always 0, assigned in the static initializer below.
     */
    public static final int dirtyFlagNone;

    static {
        dirtyFlagNone = 0;
    }

    public final TextView titleView;

    public final LinearLayout formLayout;

    public final TextInputEditText passwordInput;

    public final TextInputEditText confirmInput;

    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public ChangePasswordViewModel viewModel;

    public ChangePasswordBinding(Object bindingComponent, View rootView, TextView titleView, LinearLayout formLayout, TextInputEditText passwordInput, TextInputEditText confirmInput) {
        // The 2 is the localFieldCount argument of ViewDataBinding, the number of observable local
        // fields this binding tracks.
        super(bindingComponent, rootView, 2);
        this.titleView = titleView;
        this.formLayout = formLayout;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
    }

    public abstract void setViewModel(ChangePasswordViewModel viewModel);

    /**
     * Inflates activity_change_password and binds it, as the generated inflate does.
     */
    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root unattached, so the
        // caller must add it to a window or container.
        return new ChangePasswordBinding2(null, inflater.inflate(de.alrolia.shop.R.layout.activity_change_password, null, false));
    }
}
