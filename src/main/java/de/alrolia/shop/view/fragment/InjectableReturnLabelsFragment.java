package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base whose attach steps call the overridable injectLabels. Subclasses that override it replace
 * this injection instead of adding to it.
 */
public abstract class InjectableReturnLabelsFragment extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /** Context wrapper returned as the fragment's context. */
    public android.content.ContextWrapper componentContext;

    /** Lazily created manager of the component returned by {@link #E()}. */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /** The lock for creating the component manager. */
    public final Object componentLock = new Object();

    /** Whether {@link #getContext()} returns the wrapper even when the fragment has no context of its own. */
    public boolean contextFromHilt;

    /** Whether the fragment is injected. */
    public boolean injected = false;

    /** Injects the fragment once; subclasses inject their own type. */
    public void injectLabels() {
        // The flag is set before inject, so repeated calls do nothing. A throwing inject is not
        // retried.
        if (!injected) {
            injected = true;
            ReturnWithLabelsInjector rli = (ReturnWithLabelsInjector)generatedComponent();
            // Throws ClassCastException unless the component implements ReturnWithLabelsInjector
            // and this is a ReturnWithLabelsFragment.
            rli.inject((ReturnWithLabelsFragment)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the locked second null test keep creation to one manager under
        // concurrent first calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Override onAttach for a Hilt Fragment, it guarantees the injection of the Fragment.
     */
    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        // Not final, so a subclass may replace it. Without the super call, the wrapper and the
        // injection below are skipped.
        super.onAttach(activity);
        // Passes on the first attach, with no wrapper yet, or when the wrapper maps back to this
        // same activity object. The wrapper is never reset.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        // A virtual call, so a subclass's injectLabels runs here in place of this class's version.
        injectLabels();
    }

    /**
     * Override onAttach for a Hilt Fragment, it guarantees the injection of the Fragment.
     */
    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        injectLabels();
    }

    /**
     * Clones a {@link LayoutInflater} and overrides the base context with a
     * {@link qk.h_2}.
     */
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the fragment-bound wrapper. Overridable, unlike the other bases.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Wraps the default ViewModel factory of the fragment.
     */
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Gets the component context for the Fragment.
     */
    @Nullable
    @Override
    public Context getContext() {
        // Null before the first attach. Once the wrapper exists, it is returned even without a
        // host context when contextFromHilt is true.
        if (super.getContext() == null && !contextFromHilt) {
            return null;
        }
        initContext();
        return componentContext;
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
