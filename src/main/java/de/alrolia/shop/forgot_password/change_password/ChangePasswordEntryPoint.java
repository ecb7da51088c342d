/*
 * Entry point whose inject method takes the ChangePasswordActivity that is being filled.
 */
package de.alrolia.shop.forgot_password.change_password;

public interface ChangePasswordEntryPoint {
    void injectChangePasswordActivity(ChangePasswordActivity activity);
}
