/*
 * Declares the binding for a password screen: final references to a text input layout, its edit
 * text and an error label. It also has public mutable slots for callbacks, an error message
 * LiveData and a presenter. Subclasses supply the three setters that attach a view model or
 * message. inflate builds a concrete binding from a layout without attaching it to parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.alrolia.shop.forgot_password.ForgotPasswordActions;
import de.alrolia.shop.forgot_password.ForgotPasswordViewModel;
import de.alrolia.shop.forgot_password.change_password.ChangePasswordActions;

public abstract class ChangePasswordBinding3 extends ViewDataBinding {
    public static final int bindingIndex = 0;
    /**
     * These public fields are plain fields with no change tracking, so writing one does not by
     * itself schedule a rebind.
     */
    public ChangePasswordActions changePasswordCallbacks;
    public MutableLiveData<String> errorMessage;
    public final TextView errorText;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;

    public ForgotPasswordActions presenter;

    public ChangePasswordBinding3(Object obj, View view, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextView textView) {
        // The third argument reserves one observable field slot in the base class, so a subclass
        // can register one observable under field id 0.
        super(obj, view, 1);
        this.passwordLayout = textInputLayout;
        this.passwordInput = textInputEditText;
        this.errorText = textView;
    }

    public abstract void setChangePasswordViewModel(ForgotPasswordViewModel forgotPasswordViewModel);

    public abstract void setErrorMessage(MutableLiveData<String> errorMessage);

    public abstract void setViewModel(ForgotPasswordViewModel forgotPasswordViewModel);

    /**
     * Inflates fragment_enter_email and binds it, as the generated inflate does.
     */
    public static ChangePasswordBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add
        // getRoot() to a view tree itself.
        return new ForgotPasswordBinding2(null, inflater.inflate(de.alrolia.shop.R.layout.fragment_enter_email, parent, false));
    }
}
