package de.alrolia.shop.view.fragment;

/**
 * The settings fragment's injector as the fragment aggregate lists it: HiltSnackbarFragmentBase
 * injects SettingsFragment through SettingsInjector.
 */
public interface FragmentInjectorF3 extends SettingsInjector {
}
