/*
 * Abstract binding for the forgot-password screen. It holds the presenter that receives click
 * actions and declares setters for an error message and a view model. inflate is the entry point
 * and returns the concrete ForgotPasswordBindingImpl.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import de.alrolia.shop.forgot_password.ForgotPasswordActions;
import de.alrolia.shop.forgot_password.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;
    public ForgotPasswordActions presenter;

    public ForgotPasswordBinding(View rootView, Object dataBindingComponent) {
        // The argument order is swapped relative to the base constructor, and one observable slot
        // is reserved.
        super(dataBindingComponent, rootView, 1);
    }

    public abstract void setErrorMessage(MutableLiveData<String> errorMessage);

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);

    /**
     * Inflates fragment_email_sent and binds it, as the generated inflate does.
     */
    public static ForgotPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        // Passes a null binding component and does not attach the inflated view to parent.
        return new ForgotPasswordBindingImpl(null, inflater.inflate(de.alrolia.shop.R.layout.fragment_email_sent, parent, false));
    }
}
