/*
 * Abstract data-binding base for a login screen: it holds the email and password inputs, the
 * toggle icon, the remember check box and a set of optional texts, buttons, tabs and Compose
 * hosts, and declares setViewModel for a subclass to implement. Every view field is assigned once
 * in the constructor; only viewModel can change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import de.alrolia.shop.viewmodel.LoginViewModel;

public abstract class LoginBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned in the static block rather than in its declaration, so it is not a compile-time
     * constant and other classes read it at run time instead of inlining it; its value is 0.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Nullable
    public final ComposeView composeHost;

    @NonNull
    public final AutoCompleteTextView emailInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final AppCompatImageView toggleIcon;

    @Nullable
    public final ImageView logoImage;

    @Nullable
    public final LinearLayout formContainer;

    @Nullable
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CheckBox rememberCheckBox;

    @Nullable
    public final TextView titleText;

    @Nullable
    public final TabLayout authTabs;

    @Nullable
    public final ComposeView composeFooter;

    @Nullable
    public final TextView primaryText;

    @Nullable
    public final TextView secondaryText;

    @Nullable
    public final TextView hintText;

    @Nullable
    public final TextView errorText;

    @Nullable
    public final ComposeView composeOverlay;

    @Nullable
    public final TextView signupLabel;

    @Nullable
    public final MaterialButton loginButton;

    @Nullable
    public final MaterialButton registerButton;

    @Nullable
    public final TextView infoText;

    /**
     * A ConstraintLayout Group applies a visibility change to every view it references, so
     * socialGroup shows or hides those views together.
     */
    @Nullable
    public final Group socialGroup;

    @Nullable
    public final TextView termsText;

    @Nullable
    public final TextView footerText;

    /**
     * The only non-final field, so it can be replaced after construction, for example through
     * setViewModel; it may be null.
     */
    @Nullable
    public LoginViewModel viewModel;

    public LoginBindingBase(
            Object bindingComponent,
            View root,
            ComposeView composeHost,
            AutoCompleteTextView emailInput,
            EditText passwordInput,
            AppCompatImageView toggleIcon,
            ImageView logoImage,
            LinearLayout formContainer,
            ConstraintLayout contentLayout,
            CheckBox rememberCheckBox,
            TextView titleText,
            TabLayout authTabs,
            ComposeView composeFooter,
            TextView primaryText,
            TextView secondaryText,
            TextView hintText,
            TextView errorText,
            ComposeView composeOverlay,
            TextView signupLabel,
            MaterialButton loginButton,
            MaterialButton registerButton,
            TextView infoText,
            Group socialGroup,
            TextView termsText,
            TextView footerText) {
        // The 4 is the number of local observable fields a subclass can register with
        // ViewDataBinding, ids 0 to 3, so subclass field ids must stay within that range.
        super(bindingComponent, root, 4);
        this.composeHost = composeHost;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.toggleIcon = toggleIcon;
        this.logoImage = logoImage;
        this.formContainer = formContainer;
        this.contentLayout = contentLayout;
        this.rememberCheckBox = rememberCheckBox;
        this.titleText = titleText;
        this.authTabs = authTabs;
        this.composeFooter = composeFooter;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.composeOverlay = composeOverlay;
        this.signupLabel = signupLabel;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.infoText = infoText;
        this.socialGroup = socialGroup;
        this.termsText = termsText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
