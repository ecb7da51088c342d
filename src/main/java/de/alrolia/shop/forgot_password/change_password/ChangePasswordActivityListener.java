/*
 * Context-available callback that injects a BaseChangePasswordActivity through
 * ChangePasswordEntryPoint, passing it as a ChangePasswordActivity.
 */
package de.alrolia.shop.forgot_password.change_password;

public final class ChangePasswordActivityListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseChangePasswordActivity activity;

    public ChangePasswordActivityListener(BaseChangePasswordActivity activity) {
        this.activity = activity;
    }

    // Injects the activity's dependencies on the first call only.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag is set on the activity before injecting. The cast below requires this listener
        // to be attached to a ChangePasswordActivity; any other subclass throws ClassCastException
        // here.
        if (!activity.injected) {
            activity.injected = true;
            ((ChangePasswordEntryPoint) activity.generatedComponent())
                    .injectChangePasswordActivity((ChangePasswordActivity) activity);
        }
    }
}
