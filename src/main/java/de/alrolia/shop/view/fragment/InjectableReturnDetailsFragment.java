package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Uses its own wrapper and flags, with the 3 suffix, independent of any fields the superclass
 * keeps.
 */
public abstract class InjectableReturnDetailsFragment extends ReturnWithLabelsFragment {
    /** Context wrapper returned as the fragment's context. */
    public android.content.ContextWrapper componentContext3;

    /** Whether {@link #getContext()} returns the wrapper even when the fragment has no context of its own. */
    public boolean contextFromHilt3;

    /** Whether the fragment is injected. */
    public boolean injected3 = false;

    @Override
    public final void injectLabels() {
        // Guarded by injected3 alone, so this injection runs once per instance whatever the
        // superclass flags hold.
        if (!injected3) {
            injected3 = true;
            // Throws ClassCastException unless the component implements ReturnsDetailsInjector and
            // this is a ReturnsDetailsFragment.
            ReturnsDetailsInjector rd = (ReturnsDetailsInjector) generatedComponent();
            rd.inject((ReturnsDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Holds on the first attach, when componentContext3 is null, or when it maps back to the
        // same activity. It is never cleared.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext3 == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext3) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // After super.onAttach, so componentContext3 wraps the attached host.
        initContext3();
        injectLabels();
    }

    /**
     * Override onAttach for a Hilt Fragment, it guarantees the injection of the Fragment.
     */
    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext3();
        injectLabels();
    }

    /**
     * Clones a {@link LayoutInflater} and overrides the base context with a
     * {@link qk.h_2}.
     */
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Gets the component context for the Fragment.
     */
    @Nullable
    @Override
    public final Context getContext() {
        // Null before any attach. Once built, componentContext3 is returned even with no host
        // context if contextFromHilt3 is true.
        if (super.getContext() == null && !contextFromHilt3) {
            return null;
        }
        initContext3();
        return componentContext3;
    }

    private void initContext3() {
        if (componentContext3 == null) {
            componentContext3 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHilt3 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
