/*
 * Wires a login form layout to a LoginViewModel's guest-mode form state in both directions.
 * executeBindings registers observable email, password, terms and newsletter fields, and their
 * changes set dirty bits through onFieldChange; setViewModel and invalidateAll set bits too and
 * request a rebind. executeBindings then snapshots and clears the bits under the lock and updates
 * only the views whose masks overlap them. User edits flow back through three inverse listeners
 * that write text and checkbox state into the same ObservableFields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.alrolia.shop.forgot_password.ForgotPasswordViewExtensionsKt;
import de.alrolia.shop.forgot_password.TextValidator;
import de.alrolia.shop.viewmodel.LoginViewModel;
import de.alrolia.shop.viewmodel.UserFormState;

public final class LoginFragmentBinding extends LoginBindingBase {
    /**
     * Maps layout view ids to fixed slots 8 through 29 of the array mapBindings fills; the private
     * constructor reads those slots by index, so these numbers and its casts must stay in step.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits 0-3: terms, newsletter, password and email fields; bit 4: view model; bit 5: full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Inverse side of the email binding: copies emailInput's current text into
     * viewModel.guestModeState.email; if the view model, its form state or the field is null, the
     * edit is dropped.
     */
    public final InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = emailInput.getText().toString();
            LoginViewModel viewModel = LoginFragmentBinding.this.viewModel;
            if (viewModel != null) {
                UserFormState userFormState = viewModel.guestModeState;
                if (userFormState != null) {
                    ObservableField<String> email = userFormState.email;
                    if (email != null) {
                        email.set(textString);
                    }
                }
            }
        }
    };

    /**
     * Same chain as emailWatcher, for passwordInput's text and the password field.
     */
    public final InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = passwordInput.getText().toString();
            LoginViewModel viewModel = LoginFragmentBinding.this.viewModel;
            if (viewModel != null) {
                UserFormState userFormState = viewModel.guestModeState;
                if (userFormState != null) {
                    ObservableField<String> password = userFormState.password;
                    if (password != null) {
                        password.set(textString);
                    }
                }
            }
        }
    };

    /**
     * Writes the checkbox state into termsAccepted, the same field executeBindings pushes back
     * into rememberCheckBox under mask 49.
     */
    public final InverseBindingListener rememberMeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = rememberCheckBox.isChecked();
            LoginViewModel viewModel = LoginFragmentBinding.this.viewModel;
            if (viewModel != null) {
                UserFormState userFormState = viewModel.guestModeState;
                if (userFormState != null) {
                    ObservableField<Boolean> termsAccepted = userFormState.termsAccepted;
                    if (termsAccepted != null) {
                        termsAccepted.set(checked);
                    }
                }
            }
        }
    };

    static {
        // Each entry ties a layout view id to its slot; an id not found under root leaves its slot
        // null.
        sViewsWithIds.put(de.alrolia.shop.R.id.change_environment_compose, 8);
        sViewsWithIds.put(de.alrolia.shop.R.id.imageViewLogo, 9);
        sViewsWithIds.put(de.alrolia.shop.R.id.tabLayout, 10);
        sViewsWithIds.put(de.alrolia.shop.R.id.textViewLoginItem, 11);
        sViewsWithIds.put(de.alrolia.shop.R.id.textViewRegisterItem, 12);
        sViewsWithIds.put(de.alrolia.shop.R.id.scrollViewParentLogin, 13);
        sViewsWithIds.put(de.alrolia.shop.R.id.imageViewEye, 14);
        sViewsWithIds.put(de.alrolia.shop.R.id.textViewForgotPassword, 15);
        sViewsWithIds.put(de.alrolia.shop.R.id.oldTermsConditionText, 16);
        sViewsWithIds.put(de.alrolia.shop.R.id.termsConditionComposeDE, 17);
        sViewsWithIds.put(de.alrolia.shop.R.id.validationTitle, 18);
        sViewsWithIds.put(de.alrolia.shop.R.id.buttonBarrier, 19);
        sViewsWithIds.put(de.alrolia.shop.R.id.validationGroup, 20);
        sViewsWithIds.put(de.alrolia.shop.R.id.textViewLegalInformation, 21);
        sViewsWithIds.put(de.alrolia.shop.R.id.termsConditionText, 22);
        sViewsWithIds.put(de.alrolia.shop.R.id.textViewBottomInfo, 23);
        sViewsWithIds.put(de.alrolia.shop.R.id.compose_view_legal, 24);
        sViewsWithIds.put(de.alrolia.shop.R.id.textViewSkipLogin, 25);
        sViewsWithIds.put(de.alrolia.shop.R.id.textViewSkipRegister, 26);
        sViewsWithIds.put(de.alrolia.shop.R.id.layoutCurrentCountry, 27);
        sViewsWithIds.put(de.alrolia.shop.R.id.imageViewFlag, 28);
        sViewsWithIds.put(de.alrolia.shop.R.id.textViewCurrentCountry, 29);
    }

    public LoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array of 30 slots using sViewsWithIds; the array is
        // complete before the private constructor reads any slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects; a missing view passes
        // null, and a view of another class throws ClassCastException here.
        super(bindingComponent, root, (ComposeView) bindings[24], (AutoCompleteTextView) bindings[1], (EditText) bindings[2], (AppCompatImageView) bindings[14], (ImageView) bindings[28], (LinearLayout) bindings[27], (ConstraintLayout) bindings[0], (CheckBox) bindings[3], (TextView) bindings[16], (TabLayout) bindings[10], (ComposeView) bindings[17], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[29], (TextView) bindings[15], (ComposeView) bindings[21], (TextView) bindings[7], (MaterialButton) bindings[25], (MaterialButton) bindings[26], (TextView) bindings[6], (Group) bindings[20], (TextView) bindings[4], (TextView) bindings[5]);
        // Clears the tags on the eight bound views, then stores this binding on root under
        // R.id.dataBinding so it can be retrieved from the view.
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.contentLayout.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.signupLabel.setTag(null);
        this.infoText.setTag(null);
        this.termsText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(de.alrolia.shop.R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first pass, so the views get their initial
        // values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means bits set by onFieldChange or setViewModel
        // during this pass are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoginViewModel viewModel = this.viewModel;
        // 63 covers bits 0-5, so any change recomputes the form values and canSubmit; for example,
        // a newsletter change (bit 1, value 2) reaches only canSubmit and signupLabel.
        long formFlags = dirtyFlags & 63L;
        String passwordString;
        String emailString;
        boolean termsAccepted;
        boolean canSubmit;
        TextValidator.PasswordValidationState mixedCaseState;
        TextValidator.PasswordValidationState digitsState;
        TextValidator.PasswordValidationState lengthState;
        if (formFlags != 0L) {
            // 52 is 4 + 16 + 32 (password, view model, full rebind); only then is the validator
            // fetched and the three rule states computed.
            long validationFlags = dirtyFlags & 52L;
            TextValidator textValidator;
            if (validationFlags != 0L && viewModel != null) {
                textValidator = viewModel.textValidator;
            } else {
                textValidator = null;
            }

            UserFormState userFormState;
            if (viewModel != null) {
                userFormState = viewModel.guestModeState;
            } else {
                userFormState = null;
            }

            ObservableField<Boolean> termsField;
            ObservableField<Boolean> newsletterField;
            ObservableField<String> passwordField;
            ObservableField<String> emailField;
            if (userFormState != null) {
                termsField = userFormState.termsAccepted;
                newsletterField = userFormState.newsletterOptIn;
                passwordField = userFormState.password;
                emailField = userFormState.email;
            } else {
                passwordField = null;
                emailField = null;
                termsField = null;
                newsletterField = null;
            }

            // Slots 0-3 match the bits onFieldChange sets; passing null when the view model or
            // form state is absent unregisters the previous field, so a replaced form state stops
            // driving this binding.
            updateRegistration(0, termsField);
            updateRegistration(1, newsletterField);
            updateRegistration(2, passwordField);
            updateRegistration(3, emailField);
            Boolean termsValue = termsField != null ? termsField.get() : null;
            Boolean newsletterValue = newsletterField != null ? newsletterField.get() : null;
            if (passwordField != null) {
                passwordString = passwordField.get();
            } else {
                passwordString = null;
            }

            if (emailField != null) {
                emailString = emailField.get();
            } else {
                emailString = null;
            }

            // safeUnbox turns a null Boolean into false, so a missing terms or newsletter field
            // reads as unchecked.
            termsAccepted = safeUnbox(termsValue);
            boolean newsletterOptIn = safeUnbox(newsletterValue);
            // Without a view model canSubmit is false, which disables signupLabel.
            canSubmit = viewModel != null ? viewModel.canSubmitUserData(emailString, passwordString, newsletterOptIn, termsAccepted) : false;

            // When the validator is null the three states stay null, and showValidationState
            // receives null for each rule view.
            if (validationFlags != 0L && textValidator != null) {
                mixedCaseState = TextValidator.checkMixedCase(passwordString);
                digitsState = textValidator.checkDigits(passwordString);
                lengthState = TextValidator.checkLength(passwordString);
            } else {
                mixedCaseState = null;
                digitsState = null;
                lengthState = null;
            }
        } else {
            // With formFlags zero, every later mask (all subsets of 63) is also zero, so these
            // defaults are never applied to a view.
            passwordString = null;
            emailString = null;
            canSubmit = false;
            termsAccepted = false;
            mixedCaseState = null;
            digitsState = null;
            lengthState = null;
        }

        // 56 is 8 + 16 + 32 (email, view model, full rebind).
        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, emailString);
        }

        // Bit 32 is set only by a full rebind, so the watchers and the checkbox listener are
        // attached once rather than on every field change.
        if ((dirtyFlags & 32L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
            CompoundButton checkBox = this.rememberCheckBox;
            InverseBindingListener rememberMeListener = this.rememberMeListener;
            if (rememberMeListener == null) {
                checkBox.setOnCheckedChangeListener(null);
            } else {
                CompoundButtonBindingAdapter.setListeners(checkBox, null, rememberMeListener);
            }
        }

        // The password text and the three rule views refresh together: infoText shows the digits
        // state, termsText the length state and footerText the mixed-case state.
        if ((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordString);
            ForgotPasswordViewExtensionsKt.showValidationState(this.infoText, digitsState);
            ForgotPasswordViewExtensionsKt.showValidationState(this.termsText, lengthState);
            ForgotPasswordViewExtensionsKt.showValidationState(this.footerText, mixedCaseState);
        }

        // 49 is 1 + 16 + 32 (terms, view model, full rebind).
        if ((dirtyFlags & 49L) != 0L) {
            CompoundButton checkBox2 = this.rememberCheckBox;
            // Comparing first means the box is written only when its state differs from
            // termsAccepted.
            if (checkBox2.isChecked() != termsAccepted) {
                checkBox2.setChecked(termsAccepted);
            }
        }

        // Runs on any dirty bit, so every field change re-evaluates whether signupLabel is
        // enabled.
        if (formFlags != 0L) {
            this.signupLabel.setEnabled(canSubmit);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including bits raised during a pass that are still waiting
        // for the next one.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces all other bits with 32; since 32 is part of every mask, the next pass still
            // refreshes every view.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field slot 0, 1, 2 or 3 to dirty bit 1, 2, 4 or 8; only a fieldId of 0 sets
        // the bit and returns true, marking the binding dirty for the base class, and every other
        // fieldId or slot returns false.
        boolean updated = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return updated;
                    } else {
                        ObservableField field = (ObservableField)object;

                        if (fieldId == 0) {
                            synchronized(this) {
                                this.mDirtyFlags = this.mDirtyFlags | 8L;
                                return true;
                            }
                        }

                        return updated;
                    }
                } else {
                    ObservableField field = (ObservableField)object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags = this.mDirtyFlags | 4L;
                        }
                        return true;
                    }

                    return updated;
                }
            } else {
                ObservableField field = (ObservableField)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = this.mDirtyFlags | 2L;
                    }
                    return true;
                }

                return updated;
            }
        } else {
            ObservableField field = (ObservableField)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }
                return true;
            }

            return updated;
        }
    }

    @Override
    public final void setViewModel(LoginViewModel viewModel) {
        // The field is assigned before bit 16 is set, so the pass this schedules reads the new
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags | 16L;
        }

        // Notifies observers of property id 12 before requestRebind schedules the pass.
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    /**
     * Variables are set through the typed setters; no layout sets them by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, including the view model, so nothing is bound through this
        // path.
        return false;
    }
}
