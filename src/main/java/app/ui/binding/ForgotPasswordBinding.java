package app.ui.binding;

import android.view.View;

import androidx.databinding.l_2;
import androidx.lifecycle.g0_2;

import de.alrolia.shop.forgot_password.ForgotPasswordActions;
import de.alrolia.shop.forgot_password.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends l_2 {
    public static final int bindingIndex = 0;
    /**
     * Public and may be null. The implementation checks it before every click call.
     */
    public ForgotPasswordActions presenter;

    public ForgotPasswordBinding(View rootView, Object dataBindingComponent) {
        super(1, rootView, dataBindingComponent);
    }

    public abstract void setErrorMessage(g0_2<String> errorMessage);

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);
}
