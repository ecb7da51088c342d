/*
 * Binds a change-password layout to a ChangePasswordViewModel. The password and confirmation
 * LiveData feed two inputs, three rule views and the enabled state of titleView, and edits flow
 * back through two inverse listeners. State changes only set bits in dirtyFlags; executeBindings
 * then reads and clears those bits under a lock and refreshes just the views whose mask matches.
 * Clicks on titleView arrive in handleClick and call submit. Without a view model, the inputs get
 * null text and titleView stays disabled.
 */
package app.ui.binding

import callback.BindingClickListener
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import de.alrolia.shop.R
import de.alrolia.shop.forgot_password.TextValidator
import de.alrolia.shop.forgot_password.change_password.ChangePasswordViewModel
import de.alrolia.shop.forgot_password.setEditorActionListener
import de.alrolia.shop.forgot_password.showValidationState

/**
 * Slots 4 to 7 of the mapped array become the inherited views; the array comes from the secondary
 * constructor.
 */
class ChangePasswordBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ChangePasswordBinding(bindingComponent,root,
        bindings[6] as TextView,
        bindings[7] as LinearLayout,
        bindings[4] as TextInputEditText,
        bindings[5] as TextInputEditText), BindingClickListener.ClickHandler

{
    // Bit 0x1 means confirmPassword changed, 0x2 password changed, 0x4 view model replaced and 0x8
    // full rebind; the all-ones start value is replaced by invalidateAll at the end of init.
    var dirtyFlags: Long = -0x1L
    val firstRuleView: TextView
    val secondRuleView: TextView
    val thirdRuleView: TextView
    val submitListener: BindingClickListener
    val passwordTextWatcher: InverseBindingListener
    val rePasswordTextWatcher: InverseBindingListener

    // Marking 0x4 makes the next executeBindings re-read both LiveData from the new model and move
    // the observers onto them.
    override fun setViewModel(vm: ChangePasswordViewModel?) {
        viewModel = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    // Overwrites rather than ORs, so pending bits are dropped. That does no harm because 0x08
    // passes every mask tested in executeBindings (0x0F, 0x0E, 0x0D, 0x0C, 0x08), so every view is
    // refreshed.
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x08L
        }
        requestRebind()
    }

    private fun onChangeConfirmPassword(position: MutableLiveData<String>?, fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangePassword(position: MutableLiveData<String>?, fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    // Local field 0 is the confirmPassword LiveData and 1 the password LiveData, matching the ids
    // given to updateLiveDataRegistration; returning true tells the base class the change needs a
    // rebind.
    override fun onFieldChange(localFieldId: Int, position: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeConfirmPassword(position as MutableLiveData<String>?, fieldId)
            1 -> return onChangePassword(position as MutableLiveData<String>?, fieldId)
        }
        return false
    }

    // Ignores bindingsId; submit runs only when a view model is set and its password LiveData is
    // non-null.
    override fun handleClick(bindingsId: Int) {
        viewModel?.let { model ->
            val method = model.password
            method?.let {
                model.submit()
            }
        }
    }

    override fun executeBindings() {
        var updatedPwd: String? = null
        var updatedRePwd: String? = null
        var rePwdObservableField: MutableLiveData<String>? = null
        var pwdObservableField: MutableLiveData<String>? = null
        var isSearchButtonEnabled = false
        var isMixedCase: TextValidator.PasswordValidationState? = null
        var isLongEnough: TextValidator.PasswordValidationState? = null
        var isDirty: TextValidator.PasswordValidationState? = null
        var originalDirty: Long
        // Snapshot and clear under the lock, so changes arriving while the views update set fresh
        // bits for the following pass instead of being lost.
        synchronized(this) {
            originalDirty = dirtyFlags
            dirtyFlags = 0x0L
        }
        val vm  = viewModel
        if((originalDirty and 0x0FL)!= 0x0L){
            if (vm != null) {
                rePwdObservableField = vm.confirmPassword
            }
            if (vm != null) {
                pwdObservableField = vm.password
            }
            updateLiveDataRegistration(0, rePwdObservableField)
            updateLiveDataRegistration(1, pwdObservableField)
            if (rePwdObservableField != null) {
                updatedRePwd = rePwdObservableField.value
            }
            if(pwdObservableField != null){
                updatedPwd = pwdObservableField.value
            }
            // The button is enabled only when both texts are equal and the validator accepts them:
            // "Abc12345" twice may pass, while "Abc12345" and "Abc12346" never do.
            if(vm!=null && updatedPwd==updatedRePwd && vm.textValidator.isValid(updatedPwd))
                isSearchButtonEnabled = true
            // Rule states depend only on the password, so they are skipped when only the
            // confirmation changed (bit 0x1 alone).
            if((originalDirty and 0x0EL) != 0x0L){
                val validateField = vm?.textValidator
                if(validateField != null){
                    isMixedCase = TextValidator.checkMixedCase(updatedPwd)
                    isLongEnough = TextValidator.checkLength(updatedPwd)
                    isDirty = validateField.checkDigits(updatedPwd)
                }
            }
        }
        if((originalDirty and 0x0FL)!= 0x0L){
            titleView.setEnabled(isSearchButtonEnabled)
        }
        if((originalDirty and 0x08L)!= 0x0L){
            titleView.setOnClickListener(this.submitListener)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, this.passwordTextWatcher)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(confirmInput, null, null, null, this.rePasswordTextWatcher)
        }
        // Example: after typing in passwordInput, dirtyFlags is 0x2, which passes 0x0F and 0x0E
        // but not 0x0D or 0x0C. The rules and password text refresh, while the confirmation text
        // and editor action listener stay as they are. A null state leaves its rule view
        // unchanged.
        if ((originalDirty and 0x0EL) != 0x0L) {
            isLongEnough?.let { firstRuleView.showValidationState(it) }
            isMixedCase?.let { secondRuleView.showValidationState(it) }
            isDirty?.let { thirdRuleView.showValidationState(it) }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(passwordInput,updatedPwd)
        }
        if((0x0DL and originalDirty) != 0L){
            androidx.databinding.adapters.TextViewBindingAdapter.setText(confirmInput,updatedRePwd)
        }
        if ((originalDirty and 0x0CL) != 0x0L) {
            confirmInput.setEditorActionListener(vm)
        }
    }
    // The root view is tagged with this binding so the binding can be found from the root. The
    // listeners are created before invalidateAll so the first pass can attach them.
    init {
        dirtyFlags = -0x1L
        titleView.tag = null
        (bindings[0] as ScrollView).tag = null
        firstRuleView = bindings[1] as TextView
        firstRuleView.tag = null
        secondRuleView = bindings[2] as TextView
        secondRuleView.tag = null
        thirdRuleView = bindings[3] as TextView
        thirdRuleView.tag = null
        passwordInput.tag = null
        confirmInput.tag = null
        root.setTag(R.id.dataBinding, this)
        submitListener = BindingClickListener(this, 1)
        // Copies the typed text into vm.password; with no view model the edit is not stored. It is
        // attached only on a full rebind (bit 0x08).
        passwordTextWatcher = object : InverseBindingListener {
            override fun onChange() {
                val projected = passwordInput.text.toString()
                var modelPropValue: String? = null
                modelPropValue = projected
                val model = viewModel
                if (model != null) {
                    val behavior = model.password
                    if (behavior != null) {
                        behavior.setValue(modelPropValue)
                    }
                }
            }
        }
        rePasswordTextWatcher = object : InverseBindingListener {
            override fun onChange() {
                val projected = confirmInput.text.toString()
                var modelPropValue: String? = null
                modelPropValue = projected
                val model = viewModel
                if (model != null) {
                    val behavior = model.confirmPassword
                    if (behavior != null) {
                        behavior.setValue(modelPropValue)
                    }
                }
            }
        }
        invalidateAll()
    }

    // Maps the layout into 10 slots; the views listed in HELPER.sViewsWithIds go to slots 7 to 9.
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, HELPER.sViewsWithIds))


    object HELPER {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.contentContainer,7)
            put(R.id.passwordContainer,8)
            put(R.id.rePasswordContainer,9)
        }
    }

    /** Variables are set through the typed setters; no layout sets them by id. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
