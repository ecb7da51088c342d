/*
 * Entry point that BaseEmailSentFragment casts its component to before calling inject.
 */
package de.alrolia.shop.forgot_password;

public interface EmailSentEntryPoint {
    void inject();
}
