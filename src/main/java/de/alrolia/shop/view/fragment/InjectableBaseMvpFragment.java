package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import interactors.Interactor;
import mvp.MvpPresenter;
import base.BaseView;
import base.BaseProductsAdapter;

/**
 * Hilt base class of {@link OutletExpandableFragment}, built on {@link BaseMvpFragment}.
 *
 * @param <P> The presenter type of the fragment
 * @param <V> The view type of the fragment
 * @param <A> The viewState of the fragment
 */
public abstract class InjectableBaseMvpFragment<P extends MvpPresenter<V, ? extends Interactor>, V extends BaseView, A extends BaseProductsAdapter<?, ?>>
        extends BaseMvpFragment<P, V, A>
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

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists. The second null test under the
        // lock keeps creation to a single instance when threads race.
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
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Holds on the first attach, when there is no wrapper yet, or when the stored wrapper maps
        // back to this same activity by reference. The wrapper is never reset, so a later attach
        // to another activity fails it.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // After super.onAttach, so the wrapper wraps the new host rather than null.
        initContext2();
        // Setting the flag first keeps injection to one call per instance, even if both onAttach
        // overloads run.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component is an OutletExpandableInjector and
            // this is an OutletExpandableFragment.
            OutletExpandableInjector oi = (OutletExpandableInjector) generatedComponent();
            oi.inject((OutletExpandableFragment) this);
        }
    }

    /**
     * Override onAttach for a Hilt Fragment, it guarantees the injection of the Fragment.
     */
    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // Not final, unlike the Activity overload. An override that skips super loses the wrapper
        // set-up and the injection on this path.
        super.onAttach(context);
        initContext2();
        if (!injected) {
            injected = true;
            OutletExpandableInjector oi = (OutletExpandableInjector)generatedComponent();
            oi.inject((OutletExpandableFragment)this);
        }
    }

    /**
     * Clones a {@link LayoutInflater} and overrides the base context with a
     * {@link qk.h_2}.
     */
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the fragment-bound wrapper instead of the plain inflater context.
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
    public final Context getContext() {
        // Returns null until the first attach has built the wrapper. After that, contextFromHilt
        // decides whether the wrapper still comes back when the host context is null.
        if (super.getContext() == null && !contextFromHilt) {
            return null;
        }
        initContext2();
        return componentContext;
    }

    private void initContext2() {
        // Created only once per instance.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
