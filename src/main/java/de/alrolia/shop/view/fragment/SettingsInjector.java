/*
 * Single-method contract for injecting a SettingsFragment instance into its fields.
 */
package de.alrolia.shop.view.fragment;

public interface SettingsInjector {
    void inject(SettingsFragment settingsFragment);
}
