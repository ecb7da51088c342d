/*
 * Entry point that BaseEnterEmailFragment casts its component to before calling inject.
 */
package de.alrolia.shop.forgot_password;

public interface EnterEmailEntryPoint {
    void inject();
}
