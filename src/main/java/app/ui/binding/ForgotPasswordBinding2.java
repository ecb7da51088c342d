/*
 * Binds a password form to the errorMessage LiveData: its text is pushed into passwordInput, the
 * input box is colored by whether that text is a valid email address, and taps on the clear icon
 * and errorText go to the presenter. Setters record what changed as bits in dirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits under the object lock and updates
 * only the affected views. textWatcher copies typed text back into errorMessage, so the field and
 * the LiveData mirror each other.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.alrolia.shop.R;
import de.alrolia.shop.forgot_password.ForgotPasswordActions;
import de.alrolia.shop.forgot_password.ForgotPasswordViewExtensionsKt;
import de.alrolia.shop.forgot_password.ForgotPasswordViewModel;
import de.alrolia.shop.forgot_password.change_password.ChangePasswordActions;

public final class ForgotPasswordBinding2 extends ChangePasswordBinding3 implements BindingClickListener.ClickHandler {
  /**
   * Bits: 1 errorMessage, 2 changePasswordCallbacks, 4 presenter, 8 full refresh; -1 marks
   * everything pending until the constructor's invalidateAll replaces it with 8.
   */
  public long dirtyFlags = -1L;
  public final ImageView clearIcon;
  public final BindingClickListener submitListener;
  public final BindingClickListener clearListener;
  /**
   * On each text change, copies passwordInput's text into errorMessage when that LiveData is set;
   * the observer then marks bit 1, and the rebind writes the same text back, which
   * TextViewBindingAdapter.setText skips when unchanged.
   */
  public final InverseBindingListener textWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      ChangePasswordBinding3 binding =  ForgotPasswordBinding2.this;
      String textViewString = binding.passwordInput.getText().toString();
      MutableLiveData<String> liveData = binding.errorMessage;
      boolean boundToRoot = liveData != null;
      if(boundToRoot) {
        liveData.setValue(textViewString);
      }
    }
  };

  public ForgotPasswordBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns 5 views by index: 0 root LinearLayout, 1 clearIcon, 2 passwordLayout, 3
    // passwordInput, 4 errorText; the private constructor casts by exactly that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root,  5, null, null));
  }

  private ForgotPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextInputLayout) bindings[2], (TextInputEditText) bindings[3], (TextView) bindings[4]);
    // Clears the lookup tags mapBindings used, then tags root with R.id.dataBinding so the binding
    // can be retrieved from its view.
    this.passwordLayout.setTag(null);
    this.passwordInput.setTag(null);
    this.clearIcon = (ImageView) bindings[1];
    this.clearIcon.setTag(null);
    this.errorText.setTag(null);
    LinearLayout rebindRoot = (LinearLayout) bindings[0];
    rebindRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The ids 1 and 2 come back as handleClick's argument, telling the two listeners apart.
    this.submitListener = new BindingClickListener(this, 2);
    this.clearListener = new BindingClickListener(this, 1);
    // Runs last, after every field and listener exists, because the rebind it schedules reads
    // them.
    this.invalidateAll();
  }

  @Override
  public void handleClick(int callbackArg_0) {
      boolean pendingCallback_1 = false;
      MutableLiveData<String> pendingCallback_2 = null;
      ForgotPasswordActions pendingCallback_3 = null;
      switch(callbackArg_0) {
          case 1:
              pendingCallback_3 = presenter;
              pendingCallback_1 = pendingCallback_3 != null;
              if (pendingCallback_1) {
                  pendingCallback_3.backToLogin();
              }
              break;
          case 2:
              pendingCallback_2 = errorMessage;
              pendingCallback_3 = presenter;
              pendingCallback_1 = pendingCallback_3 != null;
              boolean callbackBindingsEnabled = pendingCallback_1;
              if (callbackBindingsEnabled) {
                  pendingCallback_1 = pendingCallback_2 != null;
                  if(pendingCallback_1) {
                      String pendingCallback_4 = (String) pendingCallback_2.getValue();
                      pendingCallback_3.resetPassword(pendingCallback_4);
                  }
              }
              break;
      }
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing under the lock means changes arriving during this pass set fresh bits
    // and cause another pass instead of being lost.
    long dirtyFlagsLocal = 0;
    synchronized(this) {
        dirtyFlagsLocal = dirtyFlags;
        dirtyFlags = 0;
    }
    ChangePasswordActions changePasswordCallbacks = this.changePasswordCallbacks;
    MutableLiveData<String> errorMessageGet = errorMessage;
    int androidColorStateListInflateIfNullfalsePasswordLayoutGetContextColorMainBlack8022c2c2c = 0;
    String dataBindingEmptyDataString = null;
    boolean emailValid = false;
    // Mask 9 is bit 1 or 8, mask 10 bit 2 or 8, mask 8 the full refresh alone; a plain
    // errorMessage change (flags 1) updates text and colors but leaves listeners alone.
    boolean dirtyFlagCheck = (dirtyFlagsLocal & 9) != 0;
    boolean dirtyFlagsCheckTwo = (dirtyFlagsLocal & 10) != 0;
    boolean dirtyFlagsCheckThree = (dirtyFlagsLocal & 8) != 0;
    if(dirtyFlagCheck) {
        if (errorMessageGet != null) {
            dataBindingEmptyDataString = (String) errorMessageGet.getValue();
        }
        boolean dataBindingUtilEmptyToNullDataString = !TextUtils.isEmpty(dataBindingEmptyDataString);
        boolean androidUtilPatternsEmailAddressMatcherDataString = false;
        if(dataBindingUtilEmptyToNullDataString) {
            androidUtilPatternsEmailAddressMatcherDataString = Patterns.EMAIL_ADDRESS.matcher(dataBindingEmptyDataString).matches();
            emailValid = androidUtilPatternsEmailAddressMatcherDataString;
        }
        if ((dirtyFlagsLocal & 9) != 0) {
            if (emailValid) {
                dirtyFlagsLocal |= 32;
            }
            else {
                dirtyFlagsLocal |= 16;
            }
        }
        emailValid = androidUtilPatternsEmailAddressMatcherDataString;
        int getContextColorMainIntLocal = emailValid ? R.color.main: R.color.black_802C2C2C;
        // Resolves the resource id to an actual color int through passwordLayout's context, as
        // setBoxStrokeColor needs.
        int resolvedColor = getColorFromResource(passwordLayout, getContextColorMainIntLocal);
        androidColorStateListInflateIfNullfalsePasswordLayoutGetContextColorMainBlack8022c2c2c = resolvedColor;
    }
    if(dirtyFlagsCheckTwo) {
        // Reapplied only when the callbacks change or on full refresh; a null
        // changePasswordCallbacks is passed on as null.
        ForgotPasswordViewExtensionsKt.setEditorActionListener(passwordInput, changePasswordCallbacks);
    }
    if (dirtyFlagCheck) {
        this.passwordLayout.setBoxStrokeColor(androidColorStateListInflateIfNullfalsePasswordLayoutGetContextColorMainBlack8022c2c2c);
        this.passwordLayout.setHintTextColor(ColorStateList.valueOf(androidColorStateListInflateIfNullfalsePasswordLayoutGetContextColorMainBlack8022c2c2c));
        TextViewBindingAdapter.setText(this.passwordInput, dataBindingEmptyDataString);
        this.errorText.setEnabled(emailValid);
    }
    if (dirtyFlagsCheckThree) {
        TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.textWatcher);
        this.clearIcon.setOnClickListener(this.clearListener);
        this.errorText.setOnClickListener(this.submitListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          boolean dirtyFlagsCheckZero = dirtyFlags != 0;
          if (dirtyFlagsCheckZero) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, replacing pending bits with 8; since 8 falls within all
            // three masks, the next pass refreshes every view and listener.
            dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the errorMessage LiveData registered in setErrorMessage; any other id
    // reports no change.
    switch (localFieldId) {
        case 0:
            return onChangeErrorMessage((MutableLiveData<String>)object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorMessage(MutableLiveData<String> errorMessage, int fieldId) {
      boolean fieldIdCheck = fieldId == 0;
      if(fieldIdCheck) {
          synchronized(this) {
              dirtyFlags |= 0x1;
          }
          return true;
      }
      return false;
  }
  @Override
  public void setErrorMessage(@Nullable MutableLiveData<String> errorMessage) {
    // Registering first makes the binding observe the new LiveData, and drop the old one, before
    // the field and bit 1 change.
    updateLiveDataRegistration(0, errorMessage);
    this.errorMessage = errorMessage;
    synchronized(this) {
        dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ForgotPasswordViewModel viewModel) {
    this.presenter = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setChangePasswordViewModel(@Nullable ForgotPasswordViewModel changePasswordViewModel) {
    this.changePasswordCallbacks = changePasswordViewModel;
    synchronized(this) {
        dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

    /**
     * Variables are set through the typed setters; no layout sets them by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
