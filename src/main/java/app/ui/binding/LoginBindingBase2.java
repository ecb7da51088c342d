/*
 * Abstract data-binding base that stores forty references, thirty-nine views and one nested
 * binding, as public final fields that its constructor fills once. Its super call fixes how many
 * observable local fields the binding tracks. The static inflate method returns whatever binding
 * DataBindingUtil produces for a fixed layout resource. Subclasses supply setViewModel and the
 * binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.alrolia.shop.R;

public abstract class LoginBindingBase2 extends ViewDataBinding {
    public static final int INCLUDE_STATE = 0;

    public final TextView changeEnvironmentCompose;
    /**
     * A nested binding, not a view; its own root and children are reached through this object.
     */
    public final TwoButtonBinding emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    /**
     * The AutoCompleteTextView fields here and below take an adapter for their drop-down
     * suggestions, as any AutoCompleteTextView does.
     */
    public final AutoCompleteTextView emailSuggestions;
    public final TextView titleText;
    public final TextView oldTermsText;
    public final TextView termsText;
    public final TextView tabTitle;
    public final TextInputLayout countryLayout;
    public final AutoCompleteTextView countryInput;
    public final TextView forgotPasswordText;
    public final SimpleDraweeView logoImage;
    public final ImageView eyeIcon;
    public final ImageView flagImage;
    public final ImageView loginButton;
    public final SimpleDraweeView backgroundImage;
    public final SimpleDraweeView countryImage;
    public final SimpleDraweeView emailValidationIcon;
    /**
     * Three separate ImageView fields of the same type; they are told apart only by position in
     * the constructor.
     */
    public final ImageView passwordRule1Icon;
    public final ImageView passwordRule2Icon;
    public final ImageView passwordRule3Icon;
    public final MaterialCardView loginCard;
    public final MaterialCardView registerCard;
    public final MaterialCardView skipCard;
    public final TextView validationTitle;
    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references,
     * so hiding passwordGroup hides that whole set at once.
     */
    public final Group passwordGroup;
    public final TextView skipLoginLabel;
    public final TextView skipRegisterLabel;
    public final TextInputLayout countryInputLayout;
    public final AutoCompleteTextView countryAutoComplete;
    public final TextView bottomInfo;
    public final TextInputLayout termsInputLayout;
    public final AutoCompleteTextView termsAutoComplete;
    /**
     * Like passwordGroup, this Group and buttonBarrierGroup switch the views they reference
     * together.
     */
    public final Group validationGroup;
    public final LinearLayout countryContainer;
    public final Group buttonBarrierGroup;
    public final TextView legalText;
    public final TextView termsText2;

    public abstract void setViewModel();

    /**
     * Parameters follow the field order one for one, and callers pass views positionally; many
     * share a type, so swapping two TextView or ImageView arguments compiles and silently
     * mislabels views.
     */
    public LoginBindingBase2(
        Object bindingComponent,
        View view,
        TextView changeEnvironmentCompose,
        TwoButtonBinding emailInput,
        TextInputEditText passwordInput,
        TextInputLayout emailLayout,
        TextInputLayout passwordLayout,
        AutoCompleteTextView emailSuggestions,
        TextView titleText,
        TextView oldTermsText,
        TextView termsText,
        TextView tabTitle,
        TextInputLayout countryLayout,
        AutoCompleteTextView countryInput,
        TextView forgotPasswordText,
        SimpleDraweeView logoImage,
        ImageView eyeIcon,
        ImageView flagImage,
        ImageView loginButton,
        SimpleDraweeView backgroundImage,
        SimpleDraweeView countryImage,
        SimpleDraweeView emailValidationIcon,
        ImageView passwordRule1Icon,
        ImageView passwordRule2Icon,
        ImageView passwordRule3Icon,
        MaterialCardView loginCard,
        MaterialCardView registerCard,
        MaterialCardView skipCard,
        TextView validationTitle,
        Group passwordGroup,
        TextView skipLoginLabel,
        TextView skipRegisterLabel,
        TextInputLayout countryInputLayout,
        AutoCompleteTextView countryAutoComplete,
        TextView bottomInfo,
        TextInputLayout termsInputLayout,
        AutoCompleteTextView termsAutoComplete,
        Group validationGroup,
        LinearLayout countryContainer,
        Group buttonBarrierGroup,
        TextView legalText,
        TextView termsText2
    ) {
        // The third argument, 1, is the number of local observable field slots the ViewDataBinding
        // base tracks for this binding; bindingComponent is handed to the base as given.
        super(bindingComponent, view, 1);
        // Every field is final and assigned exactly once here, so the view set cannot change after
        // construction.
        this.changeEnvironmentCompose = changeEnvironmentCompose;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.emailSuggestions = emailSuggestions;
        this.titleText = titleText;
        this.oldTermsText = oldTermsText;
        this.termsText = termsText;
        this.tabTitle = tabTitle;
        this.countryLayout = countryLayout;
        this.countryInput = countryInput;
        this.forgotPasswordText = forgotPasswordText;
        this.logoImage = logoImage;
        this.eyeIcon = eyeIcon;
        this.flagImage = flagImage;
        this.loginButton = loginButton;
        this.backgroundImage = backgroundImage;
        this.countryImage = countryImage;
        this.emailValidationIcon = emailValidationIcon;
        this.passwordRule1Icon = passwordRule1Icon;
        this.passwordRule2Icon = passwordRule2Icon;
        this.passwordRule3Icon = passwordRule3Icon;
        this.loginCard = loginCard;
        this.registerCard = registerCard;
        this.skipCard = skipCard;
        this.validationTitle = validationTitle;
        this.passwordGroup = passwordGroup;
        this.skipLoginLabel = skipLoginLabel;
        this.skipRegisterLabel = skipRegisterLabel;
        this.countryInputLayout = countryInputLayout;
        this.countryAutoComplete = countryAutoComplete;
        this.bottomInfo = bottomInfo;
        this.termsInputLayout = termsInputLayout;
        this.termsAutoComplete = termsAutoComplete;
        this.validationGroup = validationGroup;
        this.countryContainer = countryContainer;
        this.buttonBarrierGroup = buttonBarrierGroup;
        this.legalText = legalText;
        this.termsText2 = termsText2;
    }

    public static LoginBindingBase2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate inflates the layout with the given inflater; with attachToRoot
        // false, root only supplies layout parameters and may be null. The generic return casts
        // the produced binding to this type.
        return DataBindingUtil.inflate(inflater, R.layout.list_item_returnable_complete_product, root, attachToRoot);
    }
}
