/*
 * Injects TellAFriendFragment's members from onAttach, once per fragment instance:
 * generatedComponent() builds the FragmentComponentManager on first call under componentLock, and
 * the component it returns is cast to ProfileDataView to do the injection.
 */
package de.alrolia.shop.shopping_feed.services;

import android.content.Context;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import profileviews.ProfileDataView;

/**
 * Injecting base of TellAFriendFragment: builds its component on first use and injects itself once on attach.
 */
public abstract class HiltTellAFriendBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread reading it outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            // The flag is set before injecting, so a later attach never injects again, even if
            // this injection threw.
            injected = true;
            ((ProfileDataView) generatedComponent()).injectTellAFriendFragment((TellAFriendFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so two racing threads still build only one
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
