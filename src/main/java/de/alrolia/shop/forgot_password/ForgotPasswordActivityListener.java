/*
 * Context-available callback that runs Hilt injection for a BaseForgotPasswordActivity through
 * ForgotPasswordEntryPoint.
 */
package de.alrolia.shop.forgot_password;

public final class ForgotPasswordActivityListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseForgotPasswordActivity activity;

    public ForgotPasswordActivityListener(BaseForgotPasswordActivity activity) {
        this.activity = activity;
    }

    // Injects the activity's dependencies on the first call only.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag lives on the activity and is set before the inject call, so any later or
        // reentrant callback sees it already true.
        if (!activity.injected) {
            activity.injected = true;
            ((ForgotPasswordEntryPoint) activity.generatedComponent()).inject();
        }
    }
}
