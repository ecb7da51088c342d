/*
 * Concrete binding for the forgot-password confirmation layout that wires an image and two text
 * links to click handlers, which forward to the presenter. State flows through mDirtyFlags:
 * invalidateAll sets bit 4, setViewModel sets bit 2 and an observed field change sets bit 1.
 * executeBindings consumes the flags but acts only on bit 4. Clicks reach handleClick through
 * BindingClickListener instances with fixed ids, so the presenter is read when the click happens,
 * not when bindings run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import callback.BindingClickListener;
import de.alrolia.shop.R;
import de.alrolia.shop.forgot_password.ForgotPasswordActions;
import de.alrolia.shop.forgot_password.ForgotPasswordViewExtensionsKt;
import de.alrolia.shop.forgot_password.ForgotPasswordViewModel;

public final class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements BindingClickListener.ClickHandler {
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public long mDirtyFlags;
    public final BindingClickListener mboundView2androidViewViewOnClickListener;
    public final BindingClickListener mboundView3androidViewViewOnClickListener;
    public final BindingClickListener mboundView4androidViewViewOnClickListener;

    @Override
    public final void handleClick(int id) {
        // Id 1 comes from the listener on the image, 2 from the first text link and 3 from the
        // second. Ids 1 and 3 both lead to backToLogin and 2 to resendEmail. A null presenter
        // makes a click do nothing.
        if (id == 1) {
            ForgotPasswordActions forgotPasswordActions = this.presenter;
            if (forgotPasswordActions != null ? true : false) {
                forgotPasswordActions.backToLogin();
            }

        } else if (id == 2) {
            ForgotPasswordActions forgotPasswordActions = this.presenter;
            if (forgotPasswordActions != null ? true : false) {
                forgotPasswordActions.resendEmail();
            }

        } else if (id == 3) {
            ForgotPasswordActions forgotPasswordActions = this.presenter;
            if (forgotPasswordActions != null ? true : false) {
                forgotPasswordActions.backToLogin();
            }

        }
    }

    public ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the four views of the layout once, with no views looked up by id, and hands the
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // Takes the views mapped once by the public constructor.
    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tagging the root with this binding lets later lookups on that root return this instance.
        root.setTag(R.id.dataBinding, this);
        this.mboundView2androidViewViewOnClickListener = new BindingClickListener(this, 2);
        this.mboundView3androidViewViewOnClickListener = new BindingClickListener(this, 3);
        // The listener whose name ends in 4 carries id 1, and executeBindings attaches it to the
        // image view.
        this.mboundView4androidViewViewOnClickListener = new BindingClickListener(this, 1);
        // Starts with a full rebind so the first executeBindings attaches the listeners; the -1
        // set above is replaced by 4 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so pending bits 1 and 2 are replaced.
            // executeBindings only checks bit 4, so nothing is missed.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object observable, int state) {
        if (fieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) observable;

        // Only state 0 marks the field dirty. Returning true tells the base class to schedule a
        // rebind; any other field id or state returns false.
        if (state == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        }
        return false;
    }

    @Override
    public void setErrorMessage(MutableLiveData<String> errorMessage) {
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        // handleClick reads this field at click time, so a later setViewModel takes effect on the
        // next click even though bit 2 triggers no binding work.
        this.presenter = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        // Notifies observers under property id 5 and asks for a rebind, which will see only bit 2.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock so a change made while binding runs
            // marks a fresh pass instead of being lost.
            this.mDirtyFlags = 0;
        }

        // Flag 4 is set by a full rebind; only then are the listeners attached.
        if ((dirtyFlags & 4) != 0) {
            // After construction the flags are 4, so the first pass attaches all three listeners
            // and underlines both links. A later setViewModel leaves flags at 2, and that pass
            // changes nothing.
            this.mboundView1.setOnClickListener(this.mboundView4androidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(this.mboundView2androidViewViewOnClickListener);
            ForgotPasswordViewExtensionsKt.underline(this.mboundView2);
            this.mboundView3.setOnClickListener(this.mboundView3androidViewViewOnClickListener);
            ForgotPasswordViewExtensionsKt.underline(this.mboundView3);
        }
    }

    /**
     * Variables are set through the typed setters; no layout sets them by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
