/*
 * Entry point that ForgotPasswordActivityListener casts the activity's component to before calling
 * inject.
 */
package de.alrolia.shop.forgot_password;

public interface ForgotPasswordEntryPoint {
    void inject();
}
