package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.l_2;
import androidx.lifecycle.g0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.alrolia.shop.forgot_password.ForgotPasswordActions;
import de.alrolia.shop.forgot_password.ForgotPasswordViewModel;
import de.alrolia.shop.forgot_password.change_password.ChangePasswordCallbacks;

public abstract class ChangePasswordBinding3 extends l_2 {
    public static final int bindingIndex = 0;
    /**
     * The callbacks, errorMessage and presenter fields are public and may be null. Subclasses fill
     * them through the abstract setters.
     */
    public ChangePasswordCallbacks changePasswordCallbacks;
    public g0_2<String> errorMessage;
    public final TextView errorText;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;

    public ForgotPasswordActions presenter;

    /**
     * Views arrive as input layout, edit text and error text. The same 1 as ForgotPasswordBinding
     * is passed to the superclass.
     */
    public ChangePasswordBinding3(Object obj, View view, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextView textView) {
        super(1, view, obj);
        this.passwordLayout = textInputLayout;
        this.passwordInput = textInputEditText;
        this.errorText = textView;
    }

    public abstract void setChangePasswordViewModel(ForgotPasswordViewModel forgotPasswordViewModel);

    public abstract void setErrorMessage(g0_2<String> errorMessage);

    public abstract void setViewModel(ForgotPasswordViewModel forgotPasswordViewModel);
}
